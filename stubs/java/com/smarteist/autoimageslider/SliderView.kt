/*
 * Stand-in for the autoimageslider library (com.smarteist.autoimageslider), which no registry here
 * serves: shows one page of its adapter at a time and, once cycling, moves to the next page every
 * scrollTimeInMillis, back to the first after the last. It draws no indicator or transition.
 */
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType

enum class SliderAnimations { DEPTHTRANSFORMATION }

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> {
    abstract fun getCount(): Int

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    internal fun page(parent: ViewGroup, position: Int): View {
        val viewHolder = onCreateViewHolder(parent)
        onBindViewHolder(viewHolder, position)
        return viewHolder.itemView
    }

    abstract class ViewHolder(val itemView: View)
}

class SliderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var scrollTimeInMillis = 2000
    var currentPagePosition = 0
        private set
    private var adapter: SliderViewAdapter<*>? = null
    private val cycle = object : Runnable {
        override fun run() {
            showPage(currentPagePosition + 1)
            postDelayed(this, scrollTimeInMillis.toLong())
        }
    }

    fun setSliderAdapter(adapter: SliderViewAdapter<*>) {
        this.adapter = adapter
        showPage(0)
    }

    fun setIndicatorAnimation(animation: IndicatorAnimationType) {}

    fun setSliderTransformAnimation(animation: SliderAnimations) {}

    fun startAutoCycle() {
        removeCallbacks(cycle)
        postDelayed(cycle, scrollTimeInMillis.toLong())
    }

    private fun showPage(position: Int) {
        val adapter = adapter ?: return
        if (adapter.getCount() == 0) return
        currentPagePosition = position % adapter.getCount()
        removeAllViews()
        addView(adapter.page(this, currentPagePosition))
    }
}
