/*
 * Shows FAQ entries in a RecyclerView where tapping a row toggles its text. addItems replaces the
 * whole list, onBindViewHolder passes each item to the holder and sets the binding flags, and the
 * holder's click listener flips showText on that binding.
 */
package com.alrenix.metodshamana.ui.info

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.common.BaseViewHolder
import com.alrenix.metodshamana.databinding.ItemFaqBinding
import com.alrenix.metodshamana.models.FaqItem
import com.alrenix.metodshamana.utils.extentions.click
import com.alrenix.metodshamana.utils.extentions.getItemBinding

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqVH>() {

    private val items: MutableList<FaqItem> = mutableListOf()

    fun addItems(items: List<FaqItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqVH {
        val binding = parent.getItemBinding<ItemFaqBinding>(R.layout.item_faq)
        return FaqVH(binding)
    }

    override fun onBindViewHolder(holder: FaqVH, position: Int) {
        holder.bind(items[position])
        // Reset on every bind, so a recycled holder or a row rebound after scrolling starts
        // collapsed again.
        holder.binding.showText = false
        holder.binding.isFirstPosition = position == 0
        // Both flags are true at once when the list holds a single item.
        holder.binding.isLastPosition = position == itemCount - 1
    }

    inner class FaqVH(binding: ItemFaqBinding) : BaseViewHolder<ItemFaqBinding, FaqItem>(binding) {

        override fun bind(item: FaqItem) {
            super.bind(item)
            binding.itemLayout.click {
                toggleShowText(binding)
            }
        }

        private fun toggleShowText(binding: ItemFaqBinding) {
            // A null value counts as hidden, so the first tap shows the text.
            binding.showText = binding.showText != true
        }
    }
}
