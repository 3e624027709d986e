/*
 * Binds VideoLalalala items to rows that show a thumbnail, loaded by Glide from the item's image
 * URL, and the item's title text. It keeps the caller's list by reference, which is how
 * VideoListActivitysebastianyatra fills it after loading and then calls notifyDataSetChanged.
 */
package telroto.top.musica.chart.sebastianyatra.adaptersebastianyatra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import telroto.top.musica.chart.sebastianyatra.R;
import telroto.top.musica.chart.sebastianyatra.module.VideoLalalala;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Object> videos;

    public VideoAdapter(Context context, List<Object> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bayangan_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The cast needs every element of the list to be a VideoLalalala.
        VideoLalalala video = (VideoLalalala) videos.get(position);
        // asBitmap decodes the thumbnail URL as a static bitmap into the row's ImageView, and
        // Glide.with ties the request to the adapter's context.
        Glide.with(context).load(video.getImg_video()).asBitmap().into(vh.thumbnailView);
        vh.titleView.setText(video.getTxt_video());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.gambar);
            titleView = itemView.findViewById(R.id.tulisan);
        }
    }

}
