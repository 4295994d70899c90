package com.ixrelor.utility;

/** Dummy class */
class EmptyHolder {
}
