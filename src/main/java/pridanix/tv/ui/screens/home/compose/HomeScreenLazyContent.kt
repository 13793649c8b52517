/*
 * Builds home screen lazy content as a function object that is handed a lazy scope. The
 * constructor chosen fixes index, and invoke uses index to cast both the receiver and the loosely
 * typed fields back to their real types. The list branch emits one item per element of
 * searchResults. The grid branch emits up to two headed sections: the first from searchResults,
 * the second from the list held in context. Lists are read when invoke runs, so item counts match
 * the state at that moment.
 */
package pridanix.tv.ui.screens.home.compose

import app.support.lambdaOfAnyArity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pridanix.tv.ui.screens.allservers.CharAtIndexFunction
import pridanix.tv.ui.screens.home.HomeTvScreenSwitchFunction
import pridanix.tv.ui.screens.home.ServerSelectionHandler
import pridanix.tv.ui.screens.search.SearchComposables
import vpn.data.MapInformation

// Index 0 fills a LazyRow with server items, index 1 fills a LazyVerticalGrid with two search sections.
class HomeScreenLazyContent : (Any?) -> Any? {
    /**
     * Only the constructors set index: 1 for the MutableState constructor and 0 for the callback
     * constructor. invoke treats any value other than 0 as the grid branch.
     */
    val index: Int
    val searchResults: State<*>
    val items: Map<*, *>
    val eventCallbackHolder: MapInformation
    val onFocusChanged: Function0<*>
    val onActionHandled: Boolean
    /**
     * Fields typed Any hold either a MutableState or a function, depending on the constructor.
     * invoke casts them by branch, so a mismatch throws ClassCastException.
     */
    val isActionHandled: Any
    val button: Boolean
    val selectedLetter: Any
    val focusedItemId: Function1<*, *>
	val onPlusButtonClicked: Any
    val search: Any
    val context: Any

    /**
     * Grid constructor: context must be a MutableState holding a List, because invoke reads it as
     * the second section's data.
     */
    constructor(
        searchResults: MutableState<*>,
        items: Map<*, *>,
        eventCallbackHolder: MapInformation,
        focusedItemId: Function1<*, *>,
        onFocusChanged: Function0<*>,
        isActionHandled: MutableState<*>,
        onActionHandled: Boolean,
        button: Boolean,
        selectedLetter: MutableState<*>,
        onPlusButtonClicked: MutableState<*>,
        search: MutableState<*>,
        context: MutableState<*>,
    ) {
        index = 1
        this.searchResults = searchResults
        this.items = items
        this.eventCallbackHolder = eventCallbackHolder
        this.focusedItemId = focusedItemId
        this.onFocusChanged = onFocusChanged
        this.isActionHandled = isActionHandled
        this.onActionHandled = onActionHandled
        this.button = button
        this.selectedLetter = selectedLetter
        this.onPlusButtonClicked = onPlusButtonClicked
        this.search = search
        this.context = context
    }

    /**
     * List constructor: context is a ServerSelectionHandler and the other callbacks are plain
     * functions, matching the casts in the row branch.
     */
    constructor(
        searchResults: State<*>,
        items: Map<*, *>,
        eventCallbackHolder: MapInformation,
        onFocusChanged: Function0<*>,
        onActionHandled: Boolean,
        isActionHandled: Function0<*>,
        button: Boolean,
        selectedLetter: Function0<*>,
        focusedItemId: Function1<*, *>,
        onPlusButtonClicked: Function0<*>,
        search: Function1<*, *>,
        context: ServerSelectionHandler,
    ) {
        index = 0
        this.searchResults = searchResults
        this.items = items
        this.eventCallbackHolder = eventCallbackHolder
        this.onFocusChanged = onFocusChanged
        this.onActionHandled = onActionHandled
        this.isActionHandled = isActionHandled
        this.button = button
        this.selectedLetter = selectedLetter
        this.focusedItemId = focusedItemId
        this.onPlusButtonClicked = onPlusButtonClicked
        this.search = search
        this.context = context
    }

    override operator fun invoke(
        obj: Any?
	): Any? {
		when (index) {
			0 -> {
				val scope = obj as LazyListScope
				val list = searchResults.value as List<*>
				val size = list.size
				// No key is passed, so row items are keyed by position. A 12-element list gives 12
				// items, each built by allCountriesItem.
				scope.items(
					size,
					null,
					CharAtIndexFunction(list, 3),
					lazyItemContent(
						2039820996,
						true,
						allCountriesItem(
							list,
							items,
							eventCallbackHolder,
							onFocusChanged,
							onActionHandled,
							isActionHandled as Function0<*>,
							button,
							selectedLetter as Function0<*>,
							focusedItemId,
							onPlusButtonClicked as Function0<*>,
							search as Function1<*, *>,
							context as ServerSelectionHandler,
						)
					)
				)
			}

			else -> {
				val scope = obj as LazyGridScope
				// The country header is added only when the list is non-empty, so an empty result
				// adds neither a header nor any items.
				if ((searchResults.value as List<*>).isNotEmpty()) {
					scope.item(span = HomeTvScreenSwitchFunction(3) as LazyGridItemSpanScope.() -> GridItemSpan, content = lambdaOfAnyArity(SearchComposables.countryHeaderLambda))
				}
				val list = searchResults.value as List<*>
				val size = list.size
				// Each grid item takes its key from HomeTvScreenSwitchFunction(4) applied to its
				// element. The !! throws on a null key, and keys must be unique across the whole
				// grid.
				scope.items(
					size,
					{ index: Int -> HomeTvScreenSwitchFunction(4)(list[index])!! },
					null,
					CharAtIndexFunction(list, 8),
					gridItemContent(
						-1117249557,
						true,
						searchResultItems(
							list,
							items,
							eventCallbackHolder,
							focusedItemId,
							onFocusChanged,
							isActionHandled as MutableState<*>,
							onActionHandled,
							button,
							selectedLetter as MutableState<*>,
							onPlusButtonClicked as MutableState<*>,
							search as MutableState<*>,
							1,
						)
					)
				)

				// This second section mirrors the first, but it reads its list from context and
				// passes 0 instead of 1 as the last searchResultItems argument.
				val otherResults = context as MutableState<*>
				if ((otherResults.value as List<*>).isNotEmpty()) {
					scope.item(span = HomeTvScreenSwitchFunction(5) as LazyGridItemSpanScope.() -> GridItemSpan, content = lambdaOfAnyArity(SearchComposables.cityHeaderLambda))
				}
				val otherList = otherResults.value as List<*>
				val otherSize = otherList.size
				scope.items(
					otherSize,
					{ index: Int -> HomeTvScreenSwitchFunction(6)(otherList[index])!! },
					null,
					CharAtIndexFunction(otherList, 9),
					gridItemContent(
						-1117249557,
						true,
						searchResultItems(
							otherList,
							items,
							eventCallbackHolder,
							focusedItemId,
							onFocusChanged,
							isActionHandled as MutableState<*>,
							onActionHandled,
							button,
							selectedLetter as MutableState<*>,
							onPlusButtonClicked as MutableState<*>,
							search as MutableState<*>,
							0,
						)
					)
				)
			}
		}
		// Both branches return Unit; their only effect is the items added to the scope.
		return Unit
	}
}
