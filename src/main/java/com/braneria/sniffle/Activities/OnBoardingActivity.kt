/*
 * Runs a ten-page image walkthrough in a ViewPager with a dots indicator, and closes when the user
 * scrolls past the last page or taps skip. When the "fromSplash" extra is true, closing also
 * starts MainActivity; otherwise the activity just finishes. The anonymous page listener
 * registered in onCreate uses count as a two-step flag. The first scroll callback reporting
 * position 9 arms it, and the next one reporting 9 or more leaves. The nested adapter inflates one
 * image page for each drawable in the array it receives.
 */
package com.braneria.sniffle.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.make.dots.dotsindicator.DotsIndicator
import com.braneria.sniffle.R

class OnBoardingActivity : AppCompatActivity(),
    ViewPager.OnPageChangeListener {
    lateinit var view_pager: ViewPager
    /**
     * Equals 10 after a scroll callback at the last page has armed the exit; any other value means
     * the next such callback only arms it.
     */
    private var count = 0
    private lateinit var adapter: OnBoardingPagerAdapter
    lateinit var layoutDots: DotsIndicator
    /**
     * Read once from the intent in onCreate, it decides whether leaving also starts MainActivity.
     */
    private var fromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        fromSplash = intent.getBooleanExtra("fromSplash", false)
        // Clear any focused view so the keyboard stays hidden
        try {
            this.currentFocus?.clearFocus()
        } catch (e: Exception) {

        }

        layoutDots = findViewById(R.id.layoutDots)
        // Ten drawables become pages 0 to 9; the listener's literal 9 depends on this length.
        val integers = arrayOf(
            R.drawable.onboard_1,
            R.drawable.onboard_2,
            R.drawable.onboard_3,
            R.drawable.onboard_4,
            R.drawable.onboard_5,
            R.drawable.onboard_6,
            R.drawable.onboard_7,
            R.drawable.onboard_8,
            R.drawable.onboard_9,
            R.drawable.onboard_10
        )

        view_pager = findViewById(R.id.view_pager)
        adapter = OnBoardingPagerAdapter(
            this,
            integers
        )
        view_pager.adapter = adapter
        layoutDots.setViewPager(view_pager)
        // Registering the indicator's observer lets the dots follow changes to the adapter's data
        // set.
        view_pager.adapter?.registerDataSetObserver(layoutDots.dataSetObserver)

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Log.d("check", "onPageScrollStateChanged")
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Example: callbacks reporting 8, then 9, then 9 reset count, arm it to 10, then
                // close the activity; any callback for an earlier page disarms it again.
                if (position < 9) {
                    count = 0
                } else if (count == 10) {
                    // This is the same exit path as skip.
                    if (fromSplash) {
                        val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }

                } else if (position == 9) {
                    count = 10
                } else {
                    count = 0
                }

                Log.d("check", "onPageScrolled" + position)
            }

            override fun onPageSelected(position: Int) {

                Log.d("check", "onPageSelected")
            }


        })
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Log.d("check", "onPageScrolled")
    }

    override fun onPageSelected(position: Int) {
        Log.d("check", "onPageSelected")
    }

    override fun onPageScrollStateChanged(state: Int) {
        Log.d("check", "onPageScrollStateChanged")
    }


    /**
     * Builds one page for each drawable id in picList; isViewFromObject matches a page only when
     * instantiateItem returned that exact layout as its key.
     */
    class OnBoardingPagerAdapter(private val mContext: Context, val picList: Array<Int>) :
        PagerAdapter() {
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(mContext)
            // With attachToRoot false, inflate returns the page layout itself rather than the
            // container, so that layout can be added and returned as the key.
            val layout = inflater.inflate(R.layout.pager_item, collection, false) as ViewGroup
            collection.addView(layout)
            try {
                val iv = layout.findViewById<ImageView>(R.id.onBoardingImage)
                iv.setImageResource(picList[position])

                collection.addView(layout)
            } catch (e: Exception) {

            }

            return layout

        }

        override fun getCount(): Int {
            return picList.size
        }

        override fun isViewFromObject(p0: View, p1: Any): Boolean {
            return p0 === p1
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            // Removes the same layout object that instantiateItem returned for this position.
            collection.removeView(view as View)
        }
    }


    /**
     * The View parameter matches the signature Android requires for an android:onClick handler
     * declared in layout XML.
     */
    fun skip(view1: View) {
        if (fromSplash) {
            val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            finish()
        }

    }
}
