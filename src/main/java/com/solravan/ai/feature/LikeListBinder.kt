/*
 * Binds one page of saved entries for a single word type, shown as its own nested list or, when
 * nothing is saved, as an icon with a message. Each holder owns a MultiTypeAdapter of Letters
 * rows. Play and like taps turn the row position into a "type:index" key and pass it to
 * LikeViewModel. On first bind, three collectors start: audio results are mapped back to a row and
 * played, with play state sent as payloads; like results remove the row; collection results
 * replace the whole list. SavedDetailViewModel is then asked for the list of that word type.
 */
package com.solravan.ai.feature

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.home.topic.SavedDetailViewModel
import kotlinx.coroutines.launch

class LikeListBinder(val viewModel: SavedDetailViewModel,
                     val likeViewModel: LikeViewModel) : ItemViewBinder<WordTypeWrapper, LikeListBinder.Holder>() {

  inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Guards against launching the collectors again when the holder is rebound.
     */
    var inited = false;
    /**
     * Set by onBind before any tap can happen; the tap lambda and onVoice read it at click time,
     * so they use the item bound most recently.
     */
    lateinit var item: WordTypeWrapper;

    /**
     * Each holder has its own nested adapter, which registers only Letters rows.
     */
    var adapter = MultiTypeAdapter()

    val context: Context = itemView.context
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    val emptyImg: ImageView = itemView.findViewById(R.id.icon)
    val emptyTitle: TextView = itemView.findViewById(R.id.text)

    init {
      recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      recyclerView.adapter = adapter
      // Both callbacks get the row position and build a key with the current word type, so the
      // reply can be matched back to this page's list.
      adapter.register(Letters::class.java,
        LikeBinder(
          ::onVoice,
          { index: Int, letters: Letters ->
            likeViewModel.toggleLike(index2Key(item.wordType, index), letters)
          }
        )
      )
    }

    /**
     * Sends the row's text for speech; the result comes back on text2Audio with the same key.
     */
    fun onVoice(index: Int, letters: Letters) {
      likeViewModel.text2Audio(
        index2Key(item.wordType, index),
        letters.content
      )
    }

    /**
     * Switches between the list and the empty state; the message depends on whether the page holds
     * words or lines.
     */
    fun bindList() {
      if (item.list.isEmpty()) {
        emptyImg.visibility = View.VISIBLE;
        emptyTitle.visibility = View.VISIBLE;
        recyclerView.visibility = View.GONE;


        if (item.wordType == WordType.Word) {
          emptyTitle.text = context.resources.getString(R.string.no_words)
        }
        else {
          emptyTitle.text = context.resources.getString(R.string.no_lines)
        }
      } else {
        emptyImg.visibility = View.GONE;
        emptyTitle.visibility = View.GONE;
        recyclerView.visibility = View.VISIBLE;
      }
    }

    fun onBind(item: WordTypeWrapper) {
      this.item = item
      Log.d(TAG, "onBind here: ${item.list.size}")
      // Points the nested adapter at this item's list before any collector result arrives.
      adapter.items = item.list;

      // The collectors are started only once per holder, and later binds only swap the item and
      // refetch. They run in the activity's lifecycle scope, so they end with this view.
      if (!inited) {
        inited = true;
        (context as LifecycleOwner).lifecycleScope.launch {
          likeViewModel.text2Audio.collect {
            when (it.type) {
              ResultType.OK -> {
                val t = it.t ?: return@collect
                val index = key2Index(item.wordType, t.first)
                // -1 means the audio belongs to the other page's list, which plays it.
                if (index < 0) return@collect
                // Each listener callback notifies only the affected row with a payload, so
                // RecyclerView can do a partial rebind rather than a full one.
                AudioPlayManager.playAudio(
                  t.second?.fileUrl, object : AudioPlayManager.PlayListener {
                    override fun onPlayStart() {
                      adapter.notifyItemChanged(index, "PLAY_START")
                    }

                    override fun onPlayStop() {
                      adapter.notifyItemChanged(index, "PLAY_STOP")
                    }

                    override fun onPlayPause() {
                      adapter.notifyItemChanged(index, "PLAY_PAUSE")
                    }
                  })
              }

              else -> {

              }
            }
          }
        }
        (context as LifecycleOwner).lifecycleScope.launch {
          likeViewModel.likeRes.collect {
            when (it.type) {
              ResultType.OK -> {
                val t = it.t ?: return@collect
                // Only a true second value removes a row; the index comes from the key that was
                // built when the row was tapped.
                if (t.second) {
                  val index = key2Index(item.wordType, t.first)
                  if (index >= 0) {
                    item.list.removeAt(index)
                    adapter.notifyItemRemoved(index)
                  }
                  // Once the last row is removed, the empty state is shown.
                  if (item.list.isEmpty()) {
                    bindList();
                  }
                }
              }

              else -> {

              }
            }
          }
        }
        (context as LifecycleOwner).lifecycleScope.launch {
          // getValue throws NoSuchElementException if collectionMap has no flow for this word
          // type.
          viewModel.collectionMap.getValue(item.wordType)
            .collect {
              when (it.type) {
                ResultType.OK -> {
                  it.t?.let { list ->
                    item.list = list.toMutableList();
                    adapter.items = item.list;
                    adapter.notifyDataSetChanged();

                    bindList();
                  }
                }

                else -> {}
              }
            }
        }
      }
      // This runs on every bind, and the list arrives through collectionMap.
      viewModel.getCollectionList(item.wordType)
    }

  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
    // attachToRoot is false because RecyclerView adds the view itself.
    val view = inflater.inflate(R.layout.item_likelist, parent, false)
    return Holder(view)
  }

  override fun onBindViewHolder(holder: Holder, item: WordTypeWrapper) {
    holder.onBind(item)


  }

  companion object {
    const val TAG = "LikeListBinder"

    // Keys encode the word type and the list position as "type:index".
    fun index2Key(wordType: WordType, index: Int): String {
      return "${wordType.value}:${index}";
    }

    /**
     * Example: with wordType.value 2, the key "2:5" gives 5, while "1:5" gives -1.
     */
    fun key2Index(wordType: WordType, key: String): Int {
      val list = key.split(":");
      return if (list[0].toInt() == wordType.value) {
        list[1].toInt()
      } else {
        -1;
      }
    }
  }


}
