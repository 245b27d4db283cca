package com.alrenix.metodshamana.ui.statistics

import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.common.BaseViewHolder
import com.alrenix.metodshamana.database.entity.CigaretteDaily
import com.alrenix.metodshamana.databinding.ItemCigarettesStatBinding
import com.alrenix.metodshamana.utils.extentions.click
import com.alrenix.metodshamana.utils.extentions.getItemBinding

/**
 * One row a day, newest first. A tap on a row opens or closes that day's cigarettes; the gap of
 * the day's first cigarette is counted from the last one of the row below (the day before).
 *
 * @property planStartKeys day keys on which a plan was started, marked by the row's separator
 */
class StatisticsAdapter(
    private val isPremium: Boolean,
    private val planStartKeys: Set<String>
) : PagedListAdapter<CigaretteDaily, StatisticsAdapter.StatisticsVH>(DIFF) {

    private val expandedKeys = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsVH =
        StatisticsVH(parent.getItemBinding(R.layout.item_cigarettes_stat))

    override fun onBindViewHolder(holder: StatisticsVH, position: Int) {
        val item = getItem(position) ?: return
        val key = item.yearMonthDayKey
        holder.bind(item)
        holder.binding.isPremium = isPremium
        holder.binding.isFirstPosition = position == 0
        holder.binding.isLastPosition = position == itemCount - 1
        holder.binding.needSeparator = key in planStartKeys
        holder.binding.needShowSavings = item.startCost != null
        holder.binding.showDetails = key in expandedKeys
        val previousDay = if (position + 1 < itemCount) getItem(position + 1) else null
        holder.detailsAdapter.addItems(
            item.cigarettes,
            item.cigaretteInterval,
            previousDay?.cigarettes?.lastOrNull()?.dateMillis
        )
        holder.binding.statLayout.click {
            if (!expandedKeys.remove(key)) expandedKeys.add(key)
            holder.binding.showDetails = key in expandedKeys
        }
    }

    inner class StatisticsVH(binding: ItemCigarettesStatBinding) :
        BaseViewHolder<ItemCigarettesStatBinding, CigaretteDaily>(binding) {

        val detailsAdapter = StatisticsDetailsAdapter()

        init {
            binding.statDetailsRv.layoutManager = LinearLayoutManager(binding.root.context)
            binding.statDetailsRv.adapter = detailsAdapter
        }
    }

    companion object {
        /**
         * The data class compares only the day and its count, so the related rows are compared too.
         */
        private val DIFF = object : DiffUtil.ItemCallback<CigaretteDaily>() {
            override fun areItemsTheSame(oldItem: CigaretteDaily, newItem: CigaretteDaily) =
                oldItem.yearMonthDayKey == newItem.yearMonthDayKey

            override fun areContentsTheSame(oldItem: CigaretteDaily, newItem: CigaretteDaily) =
                oldItem == newItem &&
                    oldItem.cigarettes == newItem.cigarettes &&
                    oldItem.weaknesses == newItem.weaknesses &&
                    oldItem.strength == newItem.strength &&
                    oldItem.startCost == newItem.startCost &&
                    oldItem.cigaretteInterval == newItem.cigaretteInterval
        }
    }
}
