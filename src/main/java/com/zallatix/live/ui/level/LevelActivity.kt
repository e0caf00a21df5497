/*
 * Shows a screen of three tabbed pages for wealth, charm and game levels. initViews first binds
 * three placeholder pages to a ViewPager2 through LevelPageAdapter and builds custom tab views
 * with TabLayoutMediator. It then launches a coroutine that fetches a LevelPageBean and, on
 * success, swaps the adapter's page list in place and rebinds. Each page shows a card with avatar,
 * nickname, current and next level, experience values and a progress bar, plus a nested list of
 * eight level-range rows from LevelRowAdapter. If the request throws, runCatching drops the error
 * and the placeholders stay on screen.
 */
package com.zallatix.live.ui.level

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityLevelBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemLevelPageBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemLevelRowBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.LevelPageBean
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.rxhttp.RxHttpNoBodyParam
import com.zallatix.live.ui.base.BaseActivity
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * Level page showing wealth, charm and game levels in a tabbed ViewPager2.
 */
class LevelActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Inflated on first access; setContentView(vb.root) in initViews must run before any view in
     * the binding is used.
     */
    private val vb by lazy { ActivityLevelBinding.inflate(layoutInflater) }
    /**
     * Assigned once in initViews; the network callback reaches it through safe calls, so a null
     * adapter just skips the update.
     */
    private var pageAdapter: LevelPageAdapter? = null

    override fun initViews() {
        setContentView(vb.root)
        statusBarMode(false)

        // Registers this activity so the title bar's back action reaches onBackClick.
        vb.titleView.setListener(this)
        vb.titleView.setTransparent()
        vb.titleView.setLeftRes(com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_back_white)
        vb.titleView.setTitleColor(getColor(com.fenvebex.stickman.fighting.squad.idle.master.R.color.color_white))

        // Placeholder pages shown until the request succeeds. With nextExp = 0 the progress guard
        // in onBindViewHolder yields 0 instead of dividing by zero. The list order fixes both tab
        // position and page position, and it is the only source of tab titles.
        val pages = listOf(
            LevelPageData(
                type = LevelType.WEALTH,
                title = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_wealth),
                nickname = "",
                avatar = null,
                description = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_desc_wealth),
                level = 1,
                currentExp = 0,
                nextExp = 0
            ),
            LevelPageData(
                type = LevelType.CHARM,
                title = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_charm),
                nickname = "",
                avatar = null,
                description = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_desc_charm),
                level = 1,
                currentExp = 0,
                nextExp = 0
            ),
            LevelPageData(
                type = LevelType.GAME,
                title = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_game),
                nickname = "",
                avatar = null,
                description = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_desc_game),
                level = 1,
                currentExp = 0,
                nextExp = 0
            )
        )

        // Copied into an ArrayList because the adapter's list is later cleared and refilled in
        // place, while `pages` stays unchanged for the tab titles.
        pageAdapter = LevelPageAdapter(this, ArrayList(pages))
        vb.viewPager.adapter = pageAdapter
        // With a limit of 3, every page is kept attached, so switching tabs does not re-create a
        // page or rebuild its nested row list.
        vb.viewPager.offscreenPageLimit = pages.size

        // Selection state is set on both the custom tab view and its tvTab text, so selector-based
        // backgrounds and text colours follow the current tab. Tabs without a custom view are
        // ignored.
        vb.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                val custom = tab.customView ?: return
                custom.isSelected = true
                custom.findViewById<android.widget.TextView>(com.fenvebex.stickman.fighting.squad.idle.master.R.id.tvTab)?.isSelected = true
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                val custom = tab.customView ?: return
                custom.isSelected = false
                custom.findViewById<android.widget.TextView>(com.fenvebex.stickman.fighting.squad.idle.master.R.id.tvTab)?.isSelected = false
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) = Unit
        })

        // Each tab gets its own inflated item_level_tab view, inflated with attachToRoot false
        // because TabLayout attaches it. Its text comes from the initial `pages` list, not from
        // the adapter.
        com.google.android.material.tabs.TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.customView = LayoutInflater.from(this).inflate(
                com.fenvebex.stickman.fighting.squad.idle.master.R.layout.item_level_tab,
                vb.tabLayout,
                false
            ).apply {
                findViewById<android.widget.TextView>(com.fenvebex.stickman.fighting.squad.idle.master.R.id.tvTab).text = pages[position].title
                // Gives tab 0, the pager's starting page, its selected look when the view is
                // created, without waiting for the listener.
                isSelected = position == 0
            }
        }.attach()

        // Runs in the activity's lifecycle scope, so the request is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // Bodyless GET request wrapped for RxHttp's await extension.
            val param = RxHttpNoBodyParam(NoBodyParam("/api/user/getUserLevel/back", Method.GET))
            // LevelPageBean is used without type arguments, so javaType is a plain Class. The
            // ParameterizedType cast then yields null, bodyType falls back to `type`, and the
            // plain ResponseParser is chosen below.
            @OptIn(ExperimentalStdlibApi::class)
            val type: Type = typeOf<LevelPageBean>().javaType
            // Unwrap OkResponse<T> so the response parser works on the body type
            val bodyType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val responseParser = ResponseParser<Any>(bodyType)
            // OkResponseParser is used only when the requested type was an OkResponse<T> wrapper,
            // that is, when bodyType differs from the full type.
            val parser: Parser<*> = if (bodyType != type) OkResponseParser(responseParser) else responseParser

            // Any exception from the request or parsing is captured by runCatching. With no
            // onFailure branch, only the success path changes the screen.
            runCatching { param.toAwait(parser).await() }
                .onSuccess { result ->
                    val levelInfo = result as LevelPageBean
                    // Rebuilds all three pages from one response, mapping each type to its own
                    // level, experience and next-threshold fields. A missing level defaults to 0,
                    // whereas the placeholders used 1; a missing nickname becomes an empty string.
                    val updatedPages = listOf(
                        LevelPageData(
                            type = LevelType.WEALTH,
                            title = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_wealth),
                            nickname = levelInfo.nick ?: "",
                            avatar = levelInfo.avatar,
                            description = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_desc_wealth),
                            level = levelInfo.userLevel ?: 0,
                            currentExp = levelInfo.userExperience ?: 0,
                            nextExp = levelInfo.nextUserExperienceStart ?: 0
                        ),
                        LevelPageData(
                            type = LevelType.CHARM,
                            title = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_charm),
                            nickname = levelInfo.nick ?: "",
                            avatar = levelInfo.avatar,
                            description = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_desc_charm),
                            level = levelInfo.charmLevel ?: 0,
                            currentExp = levelInfo.charmExperience ?: 0,
                            nextExp = levelInfo.nextCharmExperienceStart ?: 0
                        ),
                        LevelPageData(
                            type = LevelType.GAME,
                            title = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_game),
                            nickname = levelInfo.nick ?: "",
                            avatar = levelInfo.avatar,
                            description = getString(com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_desc_game),
                            level = levelInfo.gameLevel ?: 0,
                            currentExp = levelInfo.gameExperience ?: 0,
                            nextExp = levelInfo.nextGameExperienceStart ?: 0
                        )
                    )

                    // Clear plus addAll keeps the same list object the adapter reads from.
                    // notifyDataSetChanged rebinds every page, and the tabs keep their titles.
                    pageAdapter?.pages?.clear()
                    pageAdapter?.pages?.addAll(updatedPages)
                    pageAdapter?.notifyDataSetChanged()
                }
        }

    }

    /**
     * Closes the screen when the title bar's back button is pressed.
     */
    override fun onBackClick(v: View) {
        finish()
    }

    /**
     * `pages` is public and mutable so the activity can replace its contents after the network
     * result arrives.
     */
    private class LevelPageAdapter(
        private val mContext: LevelActivity,
        val pages: ArrayList<LevelPageData>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class PageViewHolder(val binding: ItemLevelPageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemLevelPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PageViewHolder(binding)
        }

        /**
         * Fills one page: the card background, avatar and texts by page type, a progress
         * percentage, and a freshly built list of level-range rows.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as PageViewHolder
            val page = pages[position]

            // Exactly eight icons per type, one per row of ten levels. The `when` covers every
            // LevelType, so no else branch is needed.
            val rowsData = when (page.type) {
                LevelType.WEALTH -> intArrayOf(
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_1,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_2,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_3,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_4,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_5,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_6,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_7,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_wealth_8
                )

                LevelType.CHARM -> intArrayOf(
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_1,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_2,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_3,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_4,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_5,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_6,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_7,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_charm_8
                )

                LevelType.GAME -> intArrayOf(
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_1,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_2,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_3,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_4,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_5,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_6,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_7,
                    com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_lv_game_8
                )
            }

            // Next level shown is one above the current level, capped at 80: level 5 shows LV.6,
            // and levels 79 and 80 both show LV.80.
            val nextLevel = (page.level + 1).coerceAtMost(80)
            holder.binding.cardLevel.setBackgroundResource(
                when (page.type) {
                    LevelType.WEALTH -> com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_level_card_wealth
                    LevelType.CHARM -> com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_level_card_charm
                    LevelType.GAME -> com.fenvebex.stickman.fighting.squad.idle.master.R.drawable.bg_level_card_game
                }
            )
            // Avatar URL may be null, since placeholder pages pass none.
            ImageTools.loadCircleImage(mContext, holder.binding.ivLevelIcon, page.avatar)
            holder.binding.tvLevelTitle.text = page.nickname
            holder.binding.tvCurrentLevel.text = "LV.${page.level}"
            holder.binding.tvNextLevel.text = "LV.$nextLevel"
            holder.binding.tvCurrentExpValue.text = page.currentExp.toString()
            holder.binding.tvNextExpValue.text = page.nextExp.toString()

            // Percentage of currentExp over nextExp, clamped to 0..100. For example, 250 of 1000
            // gives 25, and 1500 of 1000 gives 150, clamped to 100. A nextExp of zero or below
            // skips the division and shows 0.
            val progress = if (page.nextExp > 0) {
                ((page.currentExp.toFloat() / page.nextExp.toFloat()) * 100).toInt().coerceIn(0, 100)
            } else {
                0
            }
            holder.binding.pbLevel.progress = progress
            // Section heading is the level_description_format string filled with the page title.
            holder.binding.tvSectionTitle.text = holder.binding.root.context.getString(
                com.fenvebex.stickman.fighting.squad.idle.master.R.string.level_description_format,
                page.title
            )
            holder.binding.tvSectionDesc.text = page.description

            // Builds one row per icon with ten levels each: index 0 gives "1-10", index 1 gives
            // "11-20" and index 7 gives "71-80". This matches the level cap of 80 used above.
            val rows = ArrayList<LevelRow>(rowsData.size)
            var index = 0
            for (iconRes in rowsData) {
                val start = index * 10 + 1
                val end = (index + 1) * 10
                rows.add(LevelRow("$start-$end", iconRes))
                index++
            }

            // A new row adapter is created on every bind, so rows always match the page currently
            // bound to this holder.
            holder.binding.rvLevels.adapter = LevelRowAdapter(rows)
        }
    }

    /**
     * Static list of level-range rows inside one page; the list is never modified after
     * construction.
     */
    private class LevelRowAdapter(
        private val rows: ArrayList<LevelRow>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class RowViewHolder(val binding: ItemLevelRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemLevelRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RowViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as RowViewHolder
            val row = rows[position]
            // The last row hides its divider so no separator line trails the list.
            val isLast = position == rows.lastIndex
            holder.binding.tvLevelRange.text = row.rangeLabel
            holder.binding.ivLevelIcon.setImageResource(row.iconRes)
            holder.binding.vDivider.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    /**
     * Declaration order is not used for positions; the order of the pages list decides which tab
     * each type gets.
     */
    enum class LevelType {
        WEALTH,
        CHARM,
        GAME
    }

    /**
     * Immutable data for one page. nextExp is the denominator for the progress bar, and level
     * drives both the LV labels and the capped next level.
     */
    data class LevelPageData(
        val type: LevelType,
        val title: String,
        val nickname: String,
        val avatar: String?,
        val description: String,
        val level: Int,
        val currentExp: Int,
        val nextExp: Int
    )

    /**
     * One row of the range list: a label such as "11-20" and the drawable resource for that
     * range's icon.
     */
    data class LevelRow(
        val rangeLabel: String,
        val iconRes: Int
    )
}
