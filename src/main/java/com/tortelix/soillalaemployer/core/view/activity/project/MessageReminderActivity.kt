/*
 * Shows three reminder sections: expiring projects, starting projects and late work. Each section
 * is a list filled from one field of the getInformationWarn reply. initView reads the two ids from
 * the launching Intent, loads the reminders, then wires the buttons. Each action button sends its
 * own request, and on success calls loadReminders again so the sections are rebuilt from a fresh
 * reply. The two id fields are the only state the handlers share; their -1 defaults mean the
 * Intent carried no such extra.
 */
package com.tortelix.soillalaemployer.core.view.activity.project

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.callback.ValueCallback
import com.tortelix.soillalaemployer.core.data.bean.BaseBean
import com.tortelix.soillalaemployer.core.data.bean.MessageRemindResult
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean
import com.tortelix.soillalaemployer.core.view.activity.project.holder.MessageRemindListAdapter
import com.tortelix.soillalaemployer.core.vm.CommonModel
import com.tortelix.soillalaemployer.session.AppSession
import com.lorvinix.base.AbsLifecycleActivity

class MessageReminderActivity : AbsLifecycleActivity<CommonModel>() {
    /**
     * Stays -1 when the Intent has no projectOrderId extra, and is then sent unchanged to
     * stopContinueCar and continueWaiting.
     */
    private var projectOrderId = -1L
    /**
     * A value of -1 means no project was given. loadReminders then omits projectId from its query,
     * and the delay button opens SiteListActivity instead of the project detail.
     */
    private var projectId = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_message_reminder
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The ids must be read before loadReminders below, since it decides from projectId whether
        // to filter by project.
        projectId = intent.getIntExtra("projectId", -1)
        projectOrderId = intent.getLongExtra("projectOrderId", -1)
        setTitleText("消息提醒")
        // Each of the three lists is made non-focusable before any data is loaded into it.
        findViewById<RecyclerView>(R.id.rv_message_reminder_expire_project).apply {
            isFocusable = false
        }
        findViewById<RecyclerView>(R.id.rv_message_start_expire_project).apply {
            isFocusable = false
        }
        findViewById<RecyclerView>(R.id.rv_message_reminder_later).apply {
            isFocusable = false
        }
        loadReminders()
        findViewById<AppCompatTextView>(R.id.tv_message_reminder_delay).setOnClickListener {
            // Any id of 0 or more counts as a real project, and the detail screen receives the
            // same projectId this screen was given.
            if (projectId >= 0) {
                val intent = Intent(context, NewProjectDetailActivity::class.java)
                intent.putExtra("projectId", projectId)
                context.startActivity(intent)
            } else {
                openActivity(SiteListActivity::class.java)
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_message_reminder_expire_no_warn).setOnClickListener {
            // The expiring section's no-warn button sends projectDing 1; the starting section's
            // button below differs only by sending 2.
            val map = HashMap<String, Any>();
            map["projectDing"] = 1
            showLoading()
            // Every request here passes the cached AppSession value first. The reply body is not
            // read; a successful reply only triggers a fresh loadReminders.
            viewModel?.request(viewModel.apiService.updateProjectDing(AppSession.getCachedValue(), map), object : ValueCallback<MessageRemindResult> {
                override fun accept(result: MessageRemindResult) {
                    loadReminders()
                    hideLoading()
                }
            })
        }
        findViewById<AppCompatTextView>(R.id.tv_message_reminder_start_no_warn).setOnClickListener {
            val map = HashMap<String, Any>();
            map["projectDing"] = 2
            showLoading()
            viewModel?.request(viewModel.apiService.updateProjectDing(AppSession.getCachedValue(), map), object : ValueCallback<MessageRemindResult> {
                override fun accept(result: MessageRemindResult) {
                    loadReminders()
                    hideLoading()
                }
            })
        }
        findViewById<AppCompatTextView>(R.id.tv_message_reminder_stop_car).setOnClickListener {
            showLoading()
            // Both ids go straight through, so a screen opened without extras sends -1 for each.
            viewModel?.request(viewModel.apiService.stopContinueCar(AppSession.getCachedValue(), projectOrderId,projectId), object : ValueCallback<RequestResultBean> {
                override fun accept(result: RequestResultBean) {
                    loadReminders()
                    hideLoading()
                }
            })
        }
        findViewById<AppCompatTextView>(R.id.tv_message_reminder_wait).setOnClickListener {
            // Both values are boxed from the fields, so neither is null even though the map allows
            // it.
            val map = HashMap<String, Any?>()
            map.put("projectOrderId", projectOrderId)
            map.put("projectId", projectId)
            showLoading()
            viewModel?.request(viewModel.apiService.continueWaiting(AppSession.getCachedValue(), map), object : ValueCallback<BaseBean> {
                override fun accept(result: BaseBean?) {
                    loadReminders()
                    hideLoading()
                }
            })
        }


    }

    /**
     * Hides the three sections; the next reply shows the ones that have reminders.
     */
    private fun resetViews() {
        findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_expire).visibility = View.GONE
        findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_start).visibility = View.GONE
        findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_later).visibility = View.GONE
    }

    /**
     * Hiding every section first means a section that had entries before stays hidden if the new
     * reply leaves its list empty or null.
     */
    private fun loadReminders() {
        resetViews()
        val map = HashMap<String, Any?>()
        // Example: opened with projectId 7, the query map is {projectId=7}; opened without it, the
        // map stays empty.
        if (projectId >= 0) {
            map["projectId"] = projectId
        }
        viewModel?.request(viewModel.apiService.getInformationWarn(AppSession.getCachedValue(), map), object : ValueCallback<MessageRemindResult> {
            override fun accept(result: MessageRemindResult?) {
                // A null result, data or list falls back to size 0, so the section stays hidden.
                // The elvis binds tighter than the comparison, so the test reads as (size ?: 0) >
                // 0.
                var expireProject = result?.data?.expireProject
                if (expireProject?.size ?: 0 > 0) {
                    findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_expire).visibility = View.VISIBLE
                    // The second argument tells the adapter which section it serves: 0 here, 1 for
                    // starting projects, 2 for late work. A new adapter is built on every reload
                    // rather than updating the old one.
                    val messageRemindListAdapter = MessageRemindListAdapter(this@MessageReminderActivity, 0);
                    messageRemindListAdapter.setNewData(expireProject);
                    findViewById<RecyclerView>(R.id.rv_message_reminder_expire_project).apply {
                        setHasFixedSize(true)
                        adapter=messageRemindListAdapter
                    }
                    // With nested scrolling off, the list leaves scrolling to its parent
                    // container.
                    findViewById<RecyclerView>(R.id.rv_message_reminder_expire_project).isNestedScrollingEnabled=false
                } else {
                    findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_expire).visibility = View.GONE
                }
                var startProject = result?.data?.startProject
                if (startProject?.size ?: 0 > 0) {
                    findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_start).visibility = View.VISIBLE
                    val messageRemindListAdapter = MessageRemindListAdapter(this@MessageReminderActivity, 1);
                    messageRemindListAdapter.setNewData(startProject);
                    findViewById<RecyclerView>(R.id.rv_message_start_expire_project).apply {
                        setHasFixedSize(true)
                        adapter=messageRemindListAdapter
                    }
                    findViewById<RecyclerView>(R.id.rv_message_start_expire_project).isNestedScrollingEnabled=false
                } else {
                    findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_start).visibility = View.GONE
                }
                var lateWork = result?.data?.lateWork
                if (lateWork?.size ?: 0 > 0) {
                    findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_later).visibility = View.VISIBLE
                    val messageRemindListAdapter = MessageRemindListAdapter(this@MessageReminderActivity, 2);
                    messageRemindListAdapter.setNewData(lateWork);
                    findViewById<RecyclerView>(R.id.rv_message_reminder_later).apply {
                        setHasFixedSize(true)
                        adapter=messageRemindListAdapter
                    }
                    findViewById<RecyclerView>(R.id.rv_message_reminder_later).isNestedScrollingEnabled=false
                } else {
                    findViewById<LinearLayoutCompat>(R.id.ll_message_reminder_later).visibility = View.GONE
                }
                // Runs only after all three sections have been shown or hidden for this reply.
                hideLoading()
            }
        }
        )
    }
}
