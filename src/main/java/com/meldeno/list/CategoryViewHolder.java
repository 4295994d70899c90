/*
 * Caches a category row's image, name and selection button so CategoryAdapter can rebind recycled
 * rows without view lookups.
 */
package com.meldeno.list;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class CategoryViewHolder {
    ImageView image;
    TextView name;
    RadioButton selection;
    final CategoryAdapter adapter;

    CategoryViewHolder(CategoryAdapter adapter)
    {
       
        this.adapter = adapter;
    }
}
