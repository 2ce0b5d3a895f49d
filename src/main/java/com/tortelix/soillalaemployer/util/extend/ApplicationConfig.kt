/*
 * Installs process-wide defaults for SmartRefreshLayout: initRefreshLayout hands the library one
 * initializer and two creators, which it then invokes for each refresh layout it builds. The
 * initializer tunes scrolling and trigger behaviour, while the creators return ClassicsHeader and
 * ClassicsFooter views with 12f title text and the color_333333 accent. Call initRefreshLayout
 * before any refresh layout is created, since only layouts made afterwards pick up these defaults.
 */
package com.tortelix.soillalaemployer.util.extend

import android.content.Context
import com.tortelix.soillalaemployer.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Application 相关配置
 */
object ApplicationConfig {

    /**
     * 初始化刷新布局
     */
    fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshLayoutInitializer)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator)
    }

    /**
     * 刷新布局 初始化
     */
    private object RefreshLayoutInitializer : DefaultRefreshInitializer {
        override fun initialize(context: Context, layout: RefreshLayout) {
            // Lets load-more fire even when the list is too short to fill the layout.
            layout.setEnableLoadMoreWhenContentNotFull(true)
            // Keeps the content still while the header or footer is pulled.
            layout.setEnableTranslationContent(false)
            // A value of 0.7f means dragging to 70% of the header height is enough to trigger a
            // refresh on release.
            layout.setHeaderTriggerRate(0.7f)
            layout.setFooterTriggerRate(0.7f)
        }
    }

    /**
     * 刷新布局 头部 创建
     */
    private object RefreshHeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return buildClassicsHeader(context, layout)
        }

        fun buildClassicsHeader(context: Context, refreshLayout: RefreshLayout): ClassicsHeader {
            val classicsHeader = ClassicsHeader(context)
            classicsHeader.setAccentColorId(R.color.color_333333)
            classicsHeader.setTextTimeMarginTop(5f)
            classicsHeader.setTextSizeTitle(12f)
            classicsHeader.setTextSizeTime(12f)
            // REFRESH_HEADER_UPDATE is a static field, so this format affects every
            // ClassicsHeader, and it is reassigned each time a header is created.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "最后更新：今天 HH:mm"
            return classicsHeader
        }
    }

    /**
     * 刷新布局 尾部 创建
     */
    private object RefreshFooterCreator : DefaultRefreshFooterCreator {
        override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return buildClassicsFooter(context, layout)
        }

        fun buildClassicsFooter(context: Context, refreshLayout: RefreshLayout): ClassicsFooter {
            // Static like the header text, so this no-more-data label applies to all
            // ClassicsFooter instances.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了"
            val classicsFooter = ClassicsFooter(context)
            classicsFooter.setAccentColorId(R.color.color_333333)
            classicsFooter.setTextSizeTitle(12f)
           return classicsFooter
        }
    }

}
