/*
 * Binds a list of Lyric objects to RecyclerView rows, showing each title next to the same bundled
 * icon, which Glide loads from a drawable resource for every row. The list is kept by reference,
 * so callers must notify the adapter after changing it.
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
import telroto.top.musica.chart.sebastianyatra.module.Lyric;

import java.util.List;

public class LirikAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new MenuItemViewHolder(view);
    }
    Context context;
    List<Object> lyrics;
    public LirikAdapter(Context context, List<Object> lyric) {
        this.context = context;
        this.lyrics = lyric;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder vh = (MenuItemViewHolder) holder;
        // Every element must be a Lyric, or this cast throws ClassCastException.
        Lyric item = (Lyric) lyrics.get(position);
        vh.titleView.setText(item.getTitle());
        Glide.with(context).load(R.drawable.icon).into(vh.imageView);
    }

    @Override
    public int getItemCount() {
        return this.lyrics.size();
    }
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        MenuItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.desc_nya);
            imageView = itemView.findViewById(R.id.foto_nya);
        }
    }
}
