/*
 * Binds each project to one row of the location list: BaseQuickAdapter inflates the row layout and
 * calls convert per item, which copies the project's name and address into the row's two text
 * views.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.ProjectStopStartResult

/**
 * 项目定位列表：每行项目名称和项目地址，点击由宿主页处理。
 */
class SelectLocationListAdapter(val context: Context) : BaseQuickAdapter<ProjectStopStartResult.ProjectStopStartBean, BaseViewHolder>(R.layout.layout_select_location_list_item) {

    override fun convert(helper: BaseViewHolder, item: ProjectStopStartResult.ProjectStopStartBean) {
        // Both values are set as they come, with no fallback text for a missing name or address.
        helper.setText(R.id.tv_project_name_select_location, item.projectName)
                .setText(R.id.tv_project_address_select_location, item.projectAddress)
    }
}
