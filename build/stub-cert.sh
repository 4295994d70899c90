#!/usr/bin/env bash
# Makes the stand-in server's certificate for every host in stubs/hosts, and a trust store that
# trusts it (handed to the tests' JVM with -Djavax.net.ssl.trustStore).
set -euo pipefail
base=$1; target=$base/target
[ -f "$target/stub-trust.jks" ] && exit 0
mkdir -p "$target"
san=$(grep -v '^#' "$base/stubs/hosts" | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}' | sed 's/,$//')
keytool -genkeypair -noprompt -keystore "$target/stub-server.jks" -storepass changeit -keypass changeit \
  -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server -ext "SAN=$san"
keytool -exportcert -keystore "$target/stub-server.jks" -storepass changeit -alias stub -file "$target/stub-server.cer"
keytool -importcert -noprompt -keystore "$target/stub-trust.jks" -storepass changeit -alias stub -file "$target/stub-server.cer"
