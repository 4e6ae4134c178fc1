/*
 * Shows installed apps in a RecyclerView, read from an AppListViewModel. The "flow_day" argument
 * (default true) chooses between its top-apps and all-apps LiveData. onCreateView wires the
 * adapter to the fragment's items list, observes the chosen LiveData and calls reload, which runs
 * viewModel.refresh on an IO scheduler. Results come back only through the LiveData observer,
 * which replaces items, notifies the adapter, hides the progress view and calls markStarted on the
 * host activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvenix.R
import com.dalvenix.ui.tools.flowmonitor.FlowMonitorActivity
import com.torsara.ui.ProgressImageView
import java.util.ArrayList

class AppListFragment : Fragment() {
    private lateinit var viewModel: AppListViewModel
    private var progressView: ProgressImageView? = null
    private var adapter:AppAdapter?=null
    /**
     * Read from arguments in onCreate, which runs before onCreateView, so the data source chosen
     * there follows the argument.
     */
    private var flowDay: Boolean = true
    /**
     * Shared by the observer and the adapter, which reads it directly. Each change must be
     * followed by a notify on the main thread.
     */
    private val items: MutableList<AppItem> = ArrayList()

    private val inflater by lazy { LayoutInflater.from(context) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            flowDay = it.getBoolean("flow_day", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_apps_list, container, false)
        // Scoped to the activity when attached, so fragments in one activity share a view model
        // and each refresh feeds both LiveData sources.
        viewModel = ViewModelProvider(activity ?: this).get(AppListViewModel::class.java)
        progressView = v.findViewById(R.id.loading)
        v.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply this sets RecyclerView.adapter; the following let copies it into the
            // fragment's own field.
            adapter = AppAdapter()
        }.let {
            adapter = it.adapter as AppAdapter
        }
        val liveData =if (flowDay) viewModel.topAppsData else viewModel.allAppsData
        liveData.observe(viewLifecycleOwner, { list ->
            LogHelper.instance.logWarn("TAG", "onCreateView: ")
            items.clear()
            items.addAll(list)
            (v.findViewById<RecyclerView>(R.id.list))?.adapter?.notifyDataSetChanged()
            progressView?.finished = true
            progressView?.visibility = View.GONE
            // The cast requires the host to be a FlowMonitorActivity; any other host throws here.
            activity?.let { (it as FlowMonitorActivity).markStarted() }
        })
        reload()
        return v
    }

    fun loadApps() {
        progressView?.visibility = View.VISIBLE
        progressView?.finished = false
        // The stream only triggers refresh; its single value 0 reaches the empty onProgress, and
        // the list itself arrives through the observer above.
        TaskStream.create<Any> { e ->
            viewModel.initialized = false
            viewModel.refresh(flowDay)
            e.onNext(0)
            e.onComplete()
        }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main()::execute)
                .subscribe(object : ResultObserver {

                    fun onProgress(progress: Int) {
                    }

                    override fun onError(e: Throwable) {
                        // Only the observer hides the progress view, so after an error it stays
                        // visible until a later load succeeds.
                        ErrorLog.show("加载出错，请重新加载")
                    }

                    override fun onSubscribe(cancelable: Cancelable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(any: Any) {
                        onProgress((any as Number).toInt())
                    }
                })
    }

    fun reload() {
        loadApps()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    inner class AppAdapter() :
            BaseBindingAdapter<AppItemBinding>(items) {
        init {
            // Ids are just positions (see getItemId), so an id belongs to a row slot, not to an
            // app.
            setHasStableIds(true)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<AppItemBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.binding.item = this@AppListFragment.items[position]
            // The click captures position at bind time; notifyDataSetChanged rebinds every row, so
            // the index stays current.
            holder.binding.layoutItem.setOnClickListener { onItemClick(position, it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup,
            viewType: Int): BindingViewHolder<AppItemBinding> {
            return BindingViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.item_app, parent, false)
            )
        }

        private fun onItemClick(position: Int, view: View) {
            ShareHelper.open(context,this@AppListFragment.items[position].packageName)
        }


        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }
    companion object Factory {
        /**
         * Stores the flag under "flow_day", the key onCreate reads back.
         */
        fun newInstance(isDay:Boolean):AppListFragment{
            return AppListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("flow_day",isDay)
                }
            }
        }
    }


}
