/*
 * Shows one row per Cigarette with the time since the previous smoke and how far that gap strays
 * from a planned interval. addItems swaps in the list together with the interval and the time
 * before the first item, then redraws everything. onBindViewHolder reads all three, so they must
 * be set together.
 */
package com.alrenix.metodshamana.ui.statistics

import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.common.BaseViewHolder
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.databinding.ItemCigarettesStatDetailsBinding
import com.alrenix.metodshamana.utils.extentions.getItemBinding
import com.alrenix.metodshamana.utils.extentions.intervalToTime

class StatisticsDetailsAdapter() : RecyclerView.Adapter<StatisticsDetailsAdapter.DetailsVH>() {

    private val items = mutableListOf<Cigarette>()
    private var interval: CigaretteInterval? = null
    private var previousLastTime: Long? = null

    /**
     * The list is cleared before adding, so each call replaces the rows rather than appending to
     * them.
     */
    fun addItems(items: List<Cigarette>, interval: CigaretteInterval?, previousLastTime: Long?) {
        this.items.clear()
        this.items.addAll(items)
        this.interval = interval
        this.previousLastTime = previousLastTime
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DetailsVH, position: Int) {
        // Row 0 has no earlier item in the list, so its gap is measured from previousLastTime.
        // Every other row uses the item just before it, so the list order decides the sign of each
        // gap.
        if (position == 0)
        {
            previousLastTime?.let {
                Log.d("StatisticsAdapter prev", it.toString())
            }

            previousLastTime?.let {
                val between = items[position].dateMillis - it
                holder.binding.between = between.intervalToTime()
                // Deviation is the gap minus the planned interval, or null when there is no
                // interval. For example, a 90-minute gap against a 60-minute interval gives +30
                // minutes, in milliseconds.
                holder.binding.deviation = interval?.let { interval -> between - interval.intervalMills }
            } ?: kotlin.run {
                // Without an earlier time, the first row shows an empty gap and zero deviation.
                holder.binding.between = ""
                holder.binding.deviation = 0
            }
        }
        else
        {
            val between = items[position].dateMillis - items[position - 1].dateMillis
            holder.binding.between = between.intervalToTime()
            holder.binding.deviation = interval?.let { interval -> between - interval.intervalMills }
        }
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsVH {
        val binding = parent.getItemBinding<ItemCigarettesStatDetailsBinding>(R.layout.item_cigarettes_stat_details)
        return DetailsVH(binding)
    }

    inner class DetailsVH(binding: ItemCigarettesStatDetailsBinding) : BaseViewHolder<ItemCigarettesStatDetailsBinding, Cigarette>(binding)
}
