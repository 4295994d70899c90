/*
 * Runnable tied to a listing page whose run method does nothing with it.
 */
package com.brimefen;

class EmptyRunnable2
    implements Runnable
{

    final ListingPage page;

    EmptyRunnable2(ListingPage listingpage)
    {
        page = listingpage;
    }

    @Override
    public void run()
    {
    }
}
