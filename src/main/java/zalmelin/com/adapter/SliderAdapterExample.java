/*
 * Feeds banner items to an auto image slider. Each page loads its banner's offer image with Glide
 * and, when tapped, opens the banner's URL through a view intent. The adapter holds one list of
 * BannerModel. renewItems swaps in the caller's list, while deleteItem and addItem edit the
 * current list in place. Each of the three calls notifyDataSetChanged so the slider redraws its
 * pages.
 */
package zalmelin.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.R;
import zalmelin.com.modal.BannerModel;

public class SliderAdapterExample extends
        SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    private List<BannerModel> ModelList = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }


    /**
     * Keeps the given list itself rather than a copy, so later deleteItem and addItem calls change
     * the caller's list as well.
     */
    public void renewItems(List<BannerModel> sliderItemListOffer) {
        this.ModelList = sliderItemListOffer;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        this.ModelList.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(BannerModel sliderItem) {
        this.ModelList.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null root, the layout_ attributes on the item layout's root view are not applied
        // when it is inflated.
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        viewHolder.textViewDescription.setTextColor(Color.WHITE);

        Glide.with(viewHolder.itemView)
                .load(ModelList.get(position).getOfferimages())
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured when this page was bound, but the URL is read
                // at click time, so it reflects the list as it is then.
                String url = ModelList.get(position).getUrl();

                // An empty URL leaves the tap without effect.
                if (!url.isEmpty()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(browserIntent);
                }
            }
        });

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return ModelList.size();
    }

    class SliderAdapterVH extends ViewHolder {

        View itemView;
        ImageView imageGifContainer;
        TextView textViewDescription;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
