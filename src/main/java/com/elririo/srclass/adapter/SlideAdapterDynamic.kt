/*
 * Feeds the auto image slider from a fixed list. getCount sizes the slider from sliders.
 * onCreateViewHolder builds a full-size, centre-cropped ImageView in code with no layout file.
 * onBindViewHolder has Glide load that entry's img URL into it.
 */
package com.elririo.srclass.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elririo.srclass.model.ISliderData
import com.smarteist.autoimageslider.SliderViewAdapter

/**
 * One slider page for each ISliderData, showing the image at its URL.
 */
class SlideAdapterDynamic(val sliders: ArrayList<ISliderData>) :
    SliderViewAdapter<SlideAdapterDynamic.SliderAdapterVH>() {

    override fun getCount(): Int = sliders.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return SliderAdapterVH(imageView)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any earlier
        // request on a recycled view.
        Glide.with(viewHolder.imageView).load(sliders[position].img).into(viewHolder.imageView)
    }

    class SliderAdapterVH(val imageView: ImageView) : SliderViewAdapter.ViewHolder(imageView)
}
