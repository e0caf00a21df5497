/*
 * Supplies the banner library with one image page per BannerBean. onCreateHolder inflates the page
 * layout through BannerUtils, and ImageHolder looks up its ImageView once. onBindView then loads
 * the bean's url into that view through ImageTools. HomeActivityBannerAdapter builds one of these
 * for each row, passing a list with a single bean.
 */
package com.zallatix.live.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeBannerImageAdapter(list: List<BannerBean>) :
    BannerAdapter<BannerBean, HomeBannerImageAdapter.ImageHolder>(list) {

    override fun onBindView(holder: ImageHolder, data: BannerBean?, position: Int, size: Int) {
        val context = holder.imageView.context
        // A null bean passes a null url on to ImageTools.
        ImageTools.loadImage(context, holder.imageView, data?.url, 12)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(parent, R.layout.item_home_popular_banner_image)
        return ImageHolder(view)
    }

    class ImageHolder(view: View) : ViewHolder(view) {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        val imageView: ImageView = view.findViewById(R.id.ivBannerImage)
    }
}
