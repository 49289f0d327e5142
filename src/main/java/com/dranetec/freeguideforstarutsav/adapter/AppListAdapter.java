/*
 * RecyclerView adapter that shows a list of app entries five times over. Each cell has a name, an
 * image that Glide loads from its path, a rating label and a click that opens the entry's link.
 * The three lists are kept by reference and indexed together, so names and links must be at least
 * as long as images.
 */
package com.dranetec.freeguideforstarutsav.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import starutsav.dranetec.freeguideforstarutsav.R;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
  
    ArrayList<String> images;
    ArrayList<String> links;
    ArrayList<String> names;
    /**
     * Cycles from 0 to 5 across binds, not positions, so a cell's rating depends on bind order and
     * can change when the cell is rebound.
     */
    int ratingIndex=0;
  Context context;

    public AppListAdapter( Context context,ArrayList<String> images,ArrayList<String> names, ArrayList<String> link , boolean ins) {
        super();
        this.context=context;
        this.images = images;
        this.links=link;
        this.names=names;
        setHasStableIds(true);
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // the list is shown five times over, so map the position back into it
        if((i/images.size())>=1){
            // Equals i modulo the list size: with 4 images, position 9 gives 9/4 = 2 and 9 - 8 =
            // 1.
            i=i-images.size()*(i/images.size());
        }
        // Captured as a final copy for the click listener, which opens the link as an ACTION_VIEW
        // URI.
        final int linkIndex=i;
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(linkIndex))));
            }
        });
        viewHolder.nameText.setText(names.get(i));
        Glide.with(context).load(images.get(i)).into(viewHolder.iconView);

        if(ratingIndex==0){viewHolder.ratingText.setText("4.7");ratingIndex++;}
        else if(ratingIndex==1){viewHolder.ratingText.setText("4.5");ratingIndex++;}
        else if(ratingIndex==2){viewHolder.ratingText.setText("4.4");ratingIndex++;}
        else if(ratingIndex==3){viewHolder.ratingText.setText("4.3");ratingIndex++;}
        else if(ratingIndex==4){viewHolder.ratingText.setText("4.0");ratingIndex++;}
        else if(ratingIndex==5){viewHolder.ratingText.setText("4.6");ratingIndex=0;}



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_appstore_seemore, viewGroup, false));

        
    }


    @Override
    public int getItemCount() {
        // Zero images give zero cells, so onBindViewHolder never divides by zero.
        return images.size()*5;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the position it
        // was created for.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView ratingText;
        public ImageView iconView;
        private CardView cardView;


        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            iconView=view.findViewById(R.id.imgIcon);
            ratingText = view.findViewById(R.id.rate_txt);
            nameText.setSelected(true);
            cardView=view.findViewById(R.id.ab);

        }


    }

}
