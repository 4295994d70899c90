/*
 * Builds a tile from the tile_view_menu layout and fills its image views from the resource IDs
 * passed in. Each reset() or setPanelDataFull() flips the layout's ViewFlipper to its next child.
 * reset() alternates the opened state, showing or hiding the grid image. setPanelDataFull() fills
 * the subcategory views, stores the action and soon flag, and toggles flipped. The getters and
 * setters read and overwrite those flags directly.
 */
package flip;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.brimefen.R;

/**
 * A tile whose ViewFlipper turns once on every reset() and setPanelDataFull() call.
 */
public class Tile extends FrameLayout {




    private ImageView photo;
    private ImageView color;

    /**
     * Holds the grid drawable resource ID given to the constructor.
     */
    public int index;

    private boolean opened=false;
    private boolean flipped=false;
    /**
     * Set and cleared inside the same showFront or showBack call.
     */
    private boolean busy=false;
    private ViewFlipper flipper;

    private ImageView subcategoryColor;
    private ImageView subcategoryIcon;
    private Intent action=null;
    private boolean soon=false;
    private ImageView grid;
    private ImageView text;

    public Tile(Context context, int photo, int color, int drawable,int text) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.tile_view_menu, this);

        this.photo=(ImageView)view.findViewById(R.id.foto);
        this.color=(ImageView)view.findViewById(R.id.color);
        this.grid=(ImageView)view.findViewById(R.id.grid);
        this.text=(ImageView)view.findViewById(R.id.text);
        this.subcategoryColor=(ImageView)view.findViewById(R.id.subcategoryColor);
        this.subcategoryIcon=(ImageView)view.findViewById(R.id.subcategoryIcon);


        index=drawable;

        this.photo.setImageResource(photo);
        this.color.setImageResource(color);
        this.grid.setImageResource(drawable);
        this.text.setImageResource(text);

        flipper=(ViewFlipper)view.findViewById(R.id.viewFlipper);

    }
    /**
     * Makes the grid visible and sets opened, so isSecondLevel() then reports true.
     */
    private void showFront(){
        busy=true;
        subcategoryIcon.setImageResource(R.drawable.flip_common);
        grid.setVisibility(View.VISIBLE);

        opened=true;
        busy=false;
    }
    private void showBack(){
        busy=true;
        System.out.println("nsdnsdnndbnbandband");
        grid.setVisibility(View.INVISIBLE);

        opened=false;
        busy=false;

    }
    public void reset()
    {

        // Each reset toggles opened: from closed it shows the grid and sets opened, and from
        // opened it hides the grid and clears it.
        if(!busy){
            if(opened)showBack();
            else {
                showFront();
            }
        }
        // Content set by setPanelDataFull() is dropped on every reset.
        action=null;
        soon=false;

        // The flip runs after the state change whether or not the busy check skipped it.
        FlipAnimations.flipToNext(flipper,SlideDirection.RIGHT_LEFT);

    }
    public void setPanelDataFull(int subcatColor,int subcatIcon,Intent innerAction,boolean isSoon){

        System.out.println("nsdnsnsdnsdam : "+subcatColor+" ; "+subcatIcon+" ; "+innerAction+" ; "+isSoon);
        subcategoryColor.setImageResource(subcatColor);
        action=innerAction;
        soon=isSoon;
        // An icon ID of zero or less clears the image instead of loading a resource.
        if(subcatIcon>0)
            subcategoryIcon.setImageResource(subcatIcon);
        else subcategoryIcon.setImageBitmap(null);
        // Toggled on every call, so two calls leave flipped unchanged.
        flipped=!flipped;


        FlipAnimations.flipToNext(flipper,SlideDirection.RIGHT_LEFT);

    }

    public boolean isSecondLevel() {
        return opened;
    }

    public boolean isFlipped() {
        return flipped;
    }
    public boolean isComingSoon() {
        return soon;
    }

    public Intent getAction() {
        return action;
    }

    public void setFliped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setSoon(boolean soon) {
        this.soon = soon;
    }
}
