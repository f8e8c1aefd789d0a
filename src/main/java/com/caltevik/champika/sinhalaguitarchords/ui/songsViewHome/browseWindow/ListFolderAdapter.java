/*
 * Lists artists as cards, each showing the name, its first character as a badge and the artist's
 * song count looked up through ArtistDataHolder. Tapping a card stores that artist as current in
 * ArtistDataHolder and opens BrowseFilesActivity. The song screen there reads the current artist
 * back from ArtistDataHolder, so the name has to be set before the activity starts.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseWindow;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow.BrowseFilesActivity;

import java.util.List;

public class ListFolderAdapter extends RecyclerView.Adapter<ListFolderAdapter.FolderViewHolder> {
    /**
     * This is the very list the fragment passed in, so update changes the fragment's list as well.
     */
    private List<String> folderList;
    private final Context context;

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView folderButton, textView3, artistFirstLetter;
        LinearLayout linearLayout;

        FolderViewHolder(View itemView) {
            super(itemView);
            folderButton = itemView.findViewById(R.id.folderButton);
            textView3 = itemView.findViewById(R.id.textView3);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            artistFirstLetter = itemView.findViewById(R.id.artist_first_letter_txt);

        }
    }

    ListFolderAdapter(Context context, List<String> folderList) {
        this.folderList = folderList;
        this.context = context;
    }

    /**
     * update appends rather than replaces and then redraws every row, so passing the full list
     * again would show each name twice.
     */
    public void update(List<String> newFolderList) {
        this.folderList.addAll(newFolderList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.songs_borwse_folder_card, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FolderViewHolder holder, final int position) {
        String name = folderList.get(position);
        holder.folderButton.setText(name);
        // Takes the first character, index 0; an empty name throws here, outside the try.
        holder.artistFirstLetter.setText( " " + name.charAt(0));
        // The count is the length of the artist's song-name array, so 12 names show "12 Songs";
        // any exception in the lookup replaces the count with an error text and the badge with " E
        // ".
        try {
            holder.textView3.setText(
                    ArtistDataHolder.getArtistManager().getArtist(name).getSongNameList().length + " Songs");
        } catch (Exception e) {
            holder.textView3.setText("Error Reading Number Of Songs");
            holder.artistFirstLetter.setText(" E ");
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This must happen before startActivity, because the song screen's fragment reads
                // the current artist name when it builds its view.
                ArtistDataHolder.setCurrentArtistName(folderList.get(position));
                Intent intent = new Intent(context, BrowseFilesActivity.class);
                context.startActivity(intent);
            }
        };

        // All four views share one listener, so a tap anywhere on the card opens the same artist.
        holder.folderButton.setOnClickListener(onClickListener);
        holder.textView3.setOnClickListener(onClickListener);
        holder.linearLayout.setOnClickListener(onClickListener);
        holder.artistFirstLetter.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return folderList.size();

    }
}
