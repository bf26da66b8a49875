/*
 * Lists the reading-history records held by ReadHistoryCache and shows an empty-state layout when
 * there are none. initData builds the list, attaches HistoryListAdapter and loads the records
 * once. A tap on the right button clears the cache and the rows. Tapping a row rebuilds a
 * NewsItemBean from the stored record and opens it through AppRouter together with an AudioBean.
 */
package com.solmelio.gansu.me.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.solmelio.gansu.common.widget.EmptyLayout
import com.solmelio.gansu.core.adapter.BaseListAdapter
import com.solmelio.gansu.core.base.BaseActivity
import com.solmelio.gansu.core.utils.AppRouter
import com.solmelio.gansu.dao.model.others.ReadHistoryBean
import com.solmelio.gansu.dao.model.response.news.NewsItemBean
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean
import com.solmelio.gansu.dao.presenter.BasePresenter
import com.solmelio.gansu.dao.utils.ReadHistoryCache
import com.solmelio.gansu.me.R
import com.solmelio.gansu.me.R2
import com.solmelio.gansu.me.adapter.HistoryListAdapter

@Route(path = "/me/HistoryActivity")
class HistoryActivity<T : BasePresenter> : BaseActivity<T>(),
    BaseListAdapter.OnItemClickListener<ReadHistoryBean> {

    @BindView(R2.id.recycler_view)
    lateinit var recyclerView: LRecyclerView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton
    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView

    /**
     * Created in initData. onViewClicked and itemClick reach it with !!, so they depend on
     * initData having run first.
     */
    private var adapter: HistoryListAdapter? = null

    override fun getContentView(): Int = R.layout.activity_history

    override fun initData() {
        ARouter.getInstance().inject(this)

        leftBtn.visibility = View.VISIBLE
        titleTv.text = this.getString(R.string.me_read_history)
        rightBtn.visibility = View.VISIBLE
        // The right button acts as the clear-history control, which onViewClicked handles.
        rightBtn.setImageResource(R.drawable.vc_history_clear_red)

        //分割线
        val divider = DividerDecoration.Builder(this)
                .setHeight(com.solmelio.gansu.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(com.solmelio.gansu.core.R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line)
                .build()
        recyclerView.addItemDecoration(divider)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = HistoryListAdapter(this)
        // The recycler view holds the LRecyclerViewAdapter wrapper, while data and click calls go to adapter
        // itself, so that reference must be kept.
        recyclerView.adapter = LRecyclerViewAdapter(adapter!!)

        //设置是否加载更多属性,底部显示"没有更多数据"
        recyclerView.setNoMore(false)
        //是否开启下拉刷新功能
        recyclerView.setPullRefreshEnabled(false)
        // Row taps come back to this activity's itemClick with the tapped ReadHistoryBean.
        adapter!!.setItemClickListener(this)

        // The records are copied into a fresh list, so the adapter gets a list separate from the
        // one the cache returns.
        val readHistoryList = ArrayList<ReadHistoryBean>()

        // If the cache has null records, the list stays empty, so the no-data state shows, the
        // same as for zero records.
        if (ReadHistoryCache.getInstance().records != null) {
            val localRecords = ReadHistoryCache.getInstance().records
            readHistoryList.addAll(localRecords)
        }

        if (readHistoryList.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            adapter!!.setData(true, readHistoryList)
        }
    }

    /**
     * A tap on empty_view is bound but does nothing.
     */
    @OnClick(R2.id.left_btn, R2.id.right_btn, R2.id.empty_view)
    fun onViewClicked(view: View) {
        val viewId = view.id
        if (viewId == R.id.left_btn) {
            finish()
        } else if (viewId == R.id.empty_view) {
        } else if (viewId == R.id.right_btn) {
            // This clears the stored records as well as the rows on screen. It then shows the
            // no-data view that initData shows for an empty list.
            ReadHistoryCache.getInstance().clearRecords()
            adapter!!.clearData()
            emptyView.setErrorType(EmptyLayout.NODATA)
        }
    }

    /**
     * The id, type, title, url and child flag are copied from the history record into a new
     * NewsItemBean, so it can be opened like a news item.
     */
    override fun itemClick(position: Int, item: ReadHistoryBean) {
        val newsItemBean = NewsItemBean(item.contentId, item.contentType)
        newsItemBean.title = item.title
        newsItemBean.url = item.url
        newsItemBean.setIsChild(item.ischild)

        val contentType = item.contentType
        // Types 22 to 27 inclusive take their list pattern from the attached radioTelevisionBean.
        // For example, type 25 uses that bean's pattern, while 21 or 28 use the record's own. If a
        // type in the range has no bean, no list pattern is set.
        if (contentType >= 22 && contentType <= 27) {
            val radioTelevisionBean = item.radioTelevisionBean
            if (radioTelevisionBean != null) {
                newsItemBean.radioTelevisionBean = radioTelevisionBean
                newsItemBean.setListpattern(radioTelevisionBean.getmListpattern())
            }
        } else {
            newsItemBean.setListpattern(item.getmListpattern())
        }

        val audioBean = AudioBean()
        // The audio bean carries only fromType 1 and is otherwise left at its defaults.
        audioBean.fromType = 1
        AppRouter.openNewsItemWithAudio(newsItemBean, audioBean)
    }

    companion object {

        /**
         * Launches this screen with a plain Intent that has no extras. All data comes from the
         * cache in initData.
         */
        fun start(context: Context) {
            val starter = Intent(context, HistoryActivity::class.java)
            context.startActivity(starter)
        }
    }

}
