/*
 * Builds the FAQ list by pairing each question with the answer at the same index of the second
 * array. zip stops at the shorter array, so with 10 questions and 9 answers the list gets 9 items
 * and the last question is dropped; a fresh adapter is made on each view creation.
 */
package com.alrenix.metodshamana.ui.info

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.models.FaqItem

/**
 * The FAQ: questions and answers are kept as two string arrays of the same order.
 */
class InfoFragment : Fragment(R.layout.fragment_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val questions = resources.getStringArray(R.array.faq_questions)
        val answers = resources.getStringArray(R.array.faq_answers)
        view.findViewById<RecyclerView>(R.id.faq_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FaqAdapter().apply { addItems(questions.zip(answers) { q, a -> FaqItem(q, a) }) }
        }
    }
}
