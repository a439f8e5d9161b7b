/*
 * Shows media items in a RecyclerView grid. Each cell displays the item's title and an image
 * fetched by name from a fixed remote base URL, or a placeholder when the name is null. Every cell
 * is made square, one screen-width column wide, using the columnCount integer resource. A click on
 * a cell goes to the supplied ClickListener with the view and the position bound at the time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickListener;
import app.model.MediaItem;
import app.resources.DrawableRes;
import app.resources.IntegerRes;
import app.resources.ResourceIds;
import app.resources.ResourceIdsA;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.util.ArrayList;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {

    Context context;
    /**
     * Raw list of MediaItem that is read directly by getItemCount, so it must not be null.
     */
    ArrayList items;
    private LayoutInflater inflater;
    private ClickListener listener;
    private SharedPreferences preferences;
    private String dbImagesPath = new String();
    private String currentImageName = null;

    public MediaListAdapter(Activity context, ArrayList items, ClickListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.listener = listener;

        preferences = context.getSharedPreferences("myPref", 0);

        if(preferences.getString("externalDbPath","").equalsIgnoreCase(""))
            dbImagesPath = preferences.getString("internalDbPath", "");
        else
            dbImagesPath = preferences.getString("externalDbPath", "");

        dbImagesPath = dbImagesPath + "/dbimages/";
    }

    //sets width for column
    public static int screenWidthPerColumn(Activity act, int columns) {
        // The screen width in pixels is divided by the column count with integer division. For
        // example, 1000 px over 3 columns gives 333 px, and a count of 0 throws
        // ArithmeticException.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = act.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        return width / columns;
    }

    private void onItemClick(int position, View view){
        // The listener gets the view first and the position second, the reverse of this method's
        // parameters.
        listener.onItemClick(view, position);
    }

    private void loadImage(int position, ImageView imgViewTag, String imgFileName)
    {
        try
        {
            // An empty name is not null, so it still goes to the remote loader. Any exception
            // thrown while loading is printed and swallowed, leaving the ImageView unchanged.
            if(imgFileName != null)
                ActionBarImplementation.loadImageFromUrl(context, "https://storage.googleapis.com/example-bucket/", imgFileName,
                        (ImageView) imgViewTag);
            else
                imgViewTag.setImageResource(DrawableRes.placeholderImage);
        }catch(Exception ex){ex.printStackTrace();}
    }

    public void onBindItem(final MediaViewHolder holder, final int position) {
            final MediaListAdapter adapter = this;
            // The listener is replaced on every bind, so a recycled view reports the position of
            // the row it now shows.
            holder.itemView.setOnClickListener(view ->
                adapter.onItemClick(position, view)
            );

            holder.titleView.setText(
                    ((MediaItem) items.get(position)).getTitle());
            holder.titleView.setSelected(true);

            // currentImageName is shared across all rows and is overwritten on every bind, so it
            // holds only the most recently bound item's name.
            currentImageName = ((MediaItem) items.get(position)).getImageName();
            loadImage(position, holder.imageView, currentImageName);

            //set view height
            // The cast requires the context to be an Activity, which the constructor's parameter
            // type guarantees. For example, a columnCount of 2 on a 1080 px screen gives 540 px
            // rows.
            int width = screenWidthPerColumn((Activity)context, context.getResources().getInteger(
                            IntegerRes.columnCount));
            // Height equals width, so each cell is square.
            int height = width;

        TableRow.LayoutParams params2 =
                new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, height);

            // The width fills the parent and the height is a fixed pixel count, recomputed on
            // every bind.
            holder.itemView.setLayoutParams(params2);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // from is a static method, so it is called here through the field; the parent's context is
        // used for inflation.
        LayoutInflater layoutInflater = inflater.from(parent.getContext());
        View view = layoutInflater.inflate(ResourceIdsA.mediaListItem, parent, false);
        return new MediaViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        onBindItem((MediaViewHolder)holder, position);
    }


    /**
     * The title and image views are looked up once when the holder is created, so binding does not
     * repeat findViewById.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView;
        ImageView imageView;

        public MediaViewHolder(View view) {
            super(view);

            titleView = (TextView) view
                    .findViewById(ResourceIds.mediaTitle);
            imageView = (ImageView) view
                    .findViewById(ResourceIds.mediaImage);
        }
    }
}
