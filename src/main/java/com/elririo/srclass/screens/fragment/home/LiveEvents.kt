/*
 * Shows a fixed, auto-cycling image slider above a list of live classes fetched for the current
 * user. onCreateView builds the slider and material view models through their factories and
 * observes the live-video data before any request is sent, so every Loading, Success or Error
 * result reaches handleVideos. handleVideos toggles the progress bar and rebuilds the Groupie
 * list, ordering items by checkTimeValidity. The adapter is a fragment field, so its items outlive
 * a recreated view, and fetchLiveVideos uses that to skip a repeat request.
 */
package com.elririo.srclass.screens.fragment.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.SlideAdapterDynamic
import com.elririo.srclass.adapter.gpie.VideoItem2
import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.model.LiveClassDataFull
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.provider.SliderViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.elririo.srclass.viewmodel.SliderViewModel
import com.xwray.groupie.GroupieAdapter
import java.util.Date

class LiveEvents : Fragment() {

    /**
     * Held by the fragment rather than the view, so loaded rows survive view recreation and let
     * fetchLiveVideos skip refetching.
     */
    val adapter = GroupieAdapter()

    lateinit var sliderViewModel: SliderViewModel
    lateinit var materialViewModel: MaterialViewModel

    lateinit var sliderView : SliderView
    lateinit var pb : ProgressBar


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =  inflater.inflate(R.layout.fragment_live_events, container, false)

        // initialising viewmodel
        val sliderRepository = SliderRepository(rootView.context)
        val application = requireActivity().application

        val sliderProviderFactory = SliderViewModelProviderFactory(application,sliderRepository)
        sliderViewModel = ViewModelProvider(this,sliderProviderFactory).get(SliderViewModel::class.java)

        val smRepository = SMRepository(rootView.context)
        val smProviderFactory = SMViewModelProviderFactory(application,smRepository)
        materialViewModel = ViewModelProvider(this,smProviderFactory).get(MaterialViewModel::class.java)


        // Registered before fetchLiveVideos runs at the end of onCreateView, so the Loading state
        // of the first request is observed too.
        materialViewModel.liveVideosDatas.observe(viewLifecycleOwner){ response ->
            handleVideos(response)
        }



        // Both views must be assigned before fetchSliders and any handleVideos call, which use
        // them through lateinit.
        sliderView = rootView.findViewById(R.id.imageSlider)
        pb = rootView.findViewById(R.id.progressBar7)


        rootView.findViewById<RecyclerView>(R.id.recV).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recV).layoutManager = LinearLayoutManager(rootView.context)

        fetchSliders()
        fetchLiveVideos(rootView)
        return rootView
    }



    private fun fetchLiveVideos(rootView: View) {


        // A non-empty adapter means a previous response is already shown, so no new request is
        // made.
        if(adapter.itemCount == 0){
            val userId = "${UserSharedDataPreferenceHelper(rootView.context).getUserData("mob")}"

            materialViewModel.allLiveVideos(userId)
        }


    }

    private fun handleVideos(response: Resource<LiveClassDataFull>) {

        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                // Each Success rebuilds the list from scratch, so repeated emissions never
                // duplicate rows.
                adapter.clear()
                // Ongoing classes go to index 0 and the rest are appended. For example, input [A
                // upcoming, B ongoing, C ended, D ongoing] yields D, B, A, C: ongoing classes on
                // top in reverse arrival order, then the others in response order.
                response.data?.videos!!.let { liveVideoList ->
                    for (video in liveVideoList) {
                        when (checkTimeValidity(video.startingDate!!, video.endingDate!!)) {
                            0 -> {
                                // The flag passed to VideoItem2 is true when the video's course id
                                // is among the purchased ids or the video is a demo.
                                val case = response.data?.purchasedCourseIds!!.contains(video.cid) || video.isDemo
                                adapter.add(VideoItem2(video,case))
                            }

                            1 -> {
                                val case = (response.data?.purchasedCourseIds!!.contains(video.cid) || video.isDemo)
                                adapter.add(0,VideoItem2(video,case))
                            }

                            2 -> {
                                val case = (response.data?.purchasedCourseIds!!.contains(video.cid) || video.isDemo)
                                adapter.add(VideoItem2(video,case))
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                hideProgressBar()
                // Errors only hide the spinner and log; the list keeps whatever it showed before.
                response.message?.let { message ->
                    Log.d("error", message)
                }
            }

            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }


    /**
     * Dates are epoch milliseconds, per java.util.Date. Both bounds count as ongoing. With
     * starting=1000 and ending=2000, a current time of 1500 or 2000 gives 1, 500 gives 0, and 2500
     * gives 2.
     */
    fun checkTimeValidity(starting: Long,ending : Long): Int {
        // 0 for not yet started
        // 1 for on going time
        // 2 for already ended
        val currentDate = Date()
        val startingDate = Date(starting)
        val endingDate = Date(ending)

        return if(currentDate >= startingDate && currentDate <= endingDate)
            1
        else if (currentDate < startingDate)
            0
        else
            2
    }


    fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

    fun fetchSliders() {
        val sliders = ArrayList<ISliderData>()

        // The three slides are built locally, and the slider never waits on the network.
        val sliderData1 = ISliderData("j","l","https://cloud.appwrite.io/v1/storage/buckets/64ab11b5c8e1816af4de/files/65b3659a546fab0c203c/view?project=YOUR_APPWRITE_PROJECT_ID&mode=admin","","")
        val sliderData2 = ISliderData("j","l","https://img.youtube.com/vi/o_0ouSkdWQw/0.jpg","","")
        val sliderData3 = ISliderData("j","l","https://img.youtube.com/vi/I7vz7Ym82_4/0.jpg","","")
        sliders.add(sliderData1)
        sliders.add(sliderData2)
        sliders.add(sliderData3)

        val sliderAdapter = SlideAdapterDynamic(sliders)
        sliderView.setSliderAdapter(sliderAdapter)
        // Each slide stays for 4000 ms, four seconds, before auto-advancing.
        sliderView.scrollTimeInMillis = 4000
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)  // type of indicator animation. WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION)
        // Cycling starts only after the adapter and animations are set, so the first transition
        // already uses them.
        sliderView.startAutoCycle()
    }
}
