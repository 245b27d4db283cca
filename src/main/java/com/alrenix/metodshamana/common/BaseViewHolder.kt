/*
 * View holder base for data-binding rows; bind sets the item as the layout's item variable, so
 * each bound layout must declare one.
 */
package com.alrenix.metodshamana.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alrenix.metodshamana.BR

abstract class BaseViewHolder<DB : ViewDataBinding, in T>(
    val binding: DB
) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: T) {
        binding.setVariable(BR.item, item)
    }
}
