/*
 * Runnable whose run method does nothing; the stored list is never touched.
 */
package com.brimefen;

class NoOpRunnable3 implements Runnable {
  final publicTransitList list;
  
  NoOpRunnable3(publicTransitList list){
    this.list = list;
  }

  @Override
  public void run() {
  }
}
