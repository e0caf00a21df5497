/*
 * Feeds a list of PhotoBean entries into a banner carousel. onCreateHolder inflates the photo item
 * layout, whose root must be an ImageView. onBindView loads each photo's url into that view, using
 * the hosting UserHomePageActivity as the loader's context.
 */
package com.zallatix.live.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.PhotoBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ProfileBannerAdapter(
    val context: UserHomePageActivity,
    val data: List<PhotoBean>,
) : BannerAdapter<PhotoBean, ProfileBannerAdapter.ImageHolder>(data) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var imageView: ImageView
    }

    /**
     * A null holder skips the load entirely, while a null bean passes a null url to the image
     * loader.
     */
    override fun onBindView(holder: ImageHolder?, bean: PhotoBean?, position: Int, size: Int) {
        holder?.apply {
            val url = bean?.url
            ImageTools.loadImage(context, imageView, url, null)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val inflate = BannerUtils.getView(
            parent,
            R.layout.item_profile_photo
        )
        // The cast throws if the layout's root is not an ImageView. imageView is assigned here so
        // it is set before any bind reads it.
        return ImageHolder(inflate as ImageView).apply {
            inflate.also { imageView = it }
        }
    }
}
