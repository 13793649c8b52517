/*
 * Fills a lazy list from an untyped item list in one of two layouts chosen by kind. Kind 0 shows
 * at most the first 100 items as DataCenter rows keyed by server. Any other kind shows every item
 * as a SecurityScoreItem row keyed by config. Clicks reach onItemClick through itemCallback.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance as a_2
import pridanix.tv.ui.screens.allservers.CharAtIndexFunction
import com.dordarix.vpn.domain.model.SecurityScoreItem
import com.dordarix.vpn.ui.features.map.MapSheetLambda
import vpn.data.DataCenter

class ItemListBuilder(
    val items: List<*>,
    val onItemClick: Function1<Any?, Any?>,
    val kind: Int
) : (LazyListScope) -> Unit {
    // A compiled item lambda (item scope, index, composer, changed) as the item content of
    // LazyListScope.items, called through ComposableLambda.invoke (a cast would fail its arity check).
    private fun itemContent(lambda: ComposableLambda): @Composable LazyItemScope.(Int) -> Unit =
        { index -> lambda.invoke(this, index, currentComposer, 0) }

    // onItemClick as the ActionCallback the item lambdas take.
    private val itemCallback: functions.ActionCallback
        get() = onItemClick as? functions.ActionCallback ?: object : functions.ActionCallback {
            // Each read of itemCallback builds a new adapter unless onItemClick already is an
            // ActionCallback; the adapter passes the argument and result through unchanged.
            override fun invoke(p1: Any?): Any? = onItemClick(p1)
        }

    override fun invoke(listScope: LazyListScope) {
        if (kind == 0) {
            // take(100) caps the rows at 100, so a 250-item list shows 100 rows; shorter lists are
            // used whole.
            val col = items.take(100)
            listScope.items(
                count = col.size,
                key = { index: Int -> (col[index] as DataCenter).server },
                contentType = CharAtIndexFunction(col, 15),
                itemContent = itemContent(a_2(802480018, true, ListItemContent(col, itemCallback, 0)))
            )
        } else {
            listScope.items(
                count = items.size,
                key = { index: Int -> (items[index] as SecurityScoreItem).config },
                contentType = CharAtIndexFunction(items, 16),
                itemContent = itemContent(a_2(2039820996, true, MapSheetLambda(items, itemCallback, items)))
            )
        }
    }
}
