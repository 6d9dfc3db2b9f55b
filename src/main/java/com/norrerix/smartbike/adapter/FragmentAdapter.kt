/*
 * Hosts each fragment of a fixed list in its own RecyclerView row, so the fragments can be
 * scrolled or paged like items. Each holder gives its inflated container a fresh view id. Binding
 * then commits the row's fragment into that container through the supplied FragmentManager.
 */
package com.norrerix.smartbike.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R

class FragmentAdapter(
        val context: Context,
        val fm: FragmentManager,
        val source: List<Fragment>) : RecyclerView.Adapter<FragmentAdapter.MyHolder>() {

    inner class MyHolder(item: View) : RecyclerView.ViewHolder(item) {
        init {
            // Rows inflated from the same layout would otherwise share one id, and replace needs
            // an id that points at exactly this row's container.
            item.id = View.generateViewId()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_fragment, parent, false)
        return MyHolder(view)
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // 容器中已是该 Fragment 时不再重新添加
        val fragment = source[position]
        if (fm.findFragmentById(holder.itemView.id) != fragment) {
            // The fragment is first removed from wherever it was attached and then placed in this
            // container. Both commits allow state loss, so they do not throw after the host's
            // state has been saved.
            fm.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            fm.beginTransaction()
                    .replace(holder.itemView.id, fragment)
                    .commitAllowingStateLoss()
        }
    }

    override fun getItemCount(): Int {
        return source.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each fragment gets its own view type, so a holder and its container are reused only for
        // the same fragment.
        return System.identityHashCode(source[position])
    }
}
