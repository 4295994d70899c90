// Stand-in for the S3 upload service's screen (not served): uploads nothing and closes at once,
// so the caller gets RESULT_CANCELED and no "fileName".
package com.amazonaws.s3uploader;

import android.app.Activity;
import android.os.Bundle;

public class S3UploaderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
