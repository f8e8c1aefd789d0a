/*
 * Shows the current artist's song names as cards in a RecyclerView and opens the song viewer for
 * the one tapped. Each row shows one entry of fileList together with the same artistName label. A
 * tap looks up the song's path through ArtistDataHolder, keyed by the current artist name rather
 * than the artistName field, and starts DataViewActivity with that path under "EXTRA_SONG_STRING".
 * The list only grows, through update.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevik.champika.sinhalaguitarchords.R;
import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistDataHolder;
import com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow.DataViewActivity;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    /**
     * This is the very list the caller passed in, so additions made by update also appear in the
     * caller's list.
     */
    private List<String> fileList;
    /**
     * The label shown on every row, fixed at construction.
     */
    private String artistName;
    private final Context context;

    /**
     * Caches the four child views of one card so that binding does not search the layout again.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        TextView fileButton, artistName;
        LinearLayout linerLayOut;
        ImageView imageView2;

        FileViewHolder(View itemView) {
            super(itemView);
            fileButton = itemView.findViewById(R.id.filesButton);
            artistName = itemView.findViewById(R.id.filesButton1);
            linerLayOut = itemView.findViewById(R.id.linerLayOut);
            imageView2 = itemView.findViewById(R.id.imageView2);

        }
    }

    FileListAdapter(Context context, List<String> fileList, String artistName) {
        this.fileList = fileList;
        this.artistName = artistName;
        this.context = context;
    }

    /**
     * Appends rather than replaces, so callers pass only the names that are new.
     */
    public void update(List<String> newFileList) {
        this.fileList.addAll(newFileList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.songs_browse_file_card, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder holder, final int position) {
        // position indexes fileList directly and runs from 0 to getItemCount() - 1.
        holder.fileButton.setText(fileList.get(position));
        holder.artistName.setText(artistName);

        // One listener is shared by all four views of the card, so a tap anywhere on it opens the
        // same song.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the lookup throws, no viewer is started.
                String songPath = "";
                try {
                    songPath = ArtistDataHolder.getArtistManager().getArtist(
                            ArtistDataHolder.getCurrentArtistName()).
                            getSongPath(fileList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // This is reached only when the lookup returned, and the path string is the only
                // data handed to the viewer.
                Intent intent = new Intent(context, DataViewActivity.class);
                intent.putExtra("EXTRA_SONG_STRING", songPath);
                context.startActivity(intent);
                // The toast shows the song name, not its path.
                Toast.makeText(context, fileList.get(position), Toast.LENGTH_SHORT).show();
            }
        };

        holder.fileButton.setOnClickListener(onClickListener);
        holder.artistName.setOnClickListener(onClickListener);
        holder.linerLayOut.setOnClickListener(onClickListener);
        holder.imageView2.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        return fileList.size();

    }
}
