// Stand-in for Google Play Billing (com.android.billingclient:billing and billing-ktx), which needs the
// Play Store app on the device: written from the app's calls (ui/util/billing, profile/subscriptions),
// with only the members they use. It always answers unpaid: the connection reports OK; each queried
// product id gets a plain ProductDetails named by its id, with one subscription offer per base plan of
// the small catalogue below (the base plans the app knows); no purchase is ever owned; the purchase
// flow ends as if the user closed it (USER_CANCELED, no purchase); an acknowledgement answers OK.
// Callbacks come on the main thread, as the library's do.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred

class BillingResult(val responseCode: Int, val debugMessage: String)

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        main.post { isReady = true; stateListener.onBillingSetupFinished(OK) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        val details = params.productList.map { product ->
            val offers = CATALOGUE.map { (basePlanId, price) ->
                ProductDetails.SubscriptionOfferDetails("${product.productId}:$basePlanId", basePlanId,
                    ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$" + price, (price.toDouble() * 1e6).toLong(), "USD"))))
            }
            ProductDetails(product.productId, product.productId, offers, null)
        }
        main.post { responseListener.onProductDetailsResponse(OK, details) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) {
        main.post { responseListener.onQueryPurchasesResponse(OK, emptyList()) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "purchase flow closed"), null) }
        return OK
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        main.post { responseListener.onAcknowledgePurchaseResponse(OK) }
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(listener)
    }

    companion object {
        private val OK = BillingResult(BillingResponseCode.OK, "")

        /** Base plan id -> price in US dollars, for every product. */
        private val CATALOGUE = linkedMapOf("premium-monthly" to "9.99", "premium-yearly" to "59.99")

        @JvmStatic fun newBuilder(context: Context) = Builder()
    }
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ProductDetails internal constructor(
    val productId: String,
    val name: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val basePlanId: String, val pricingPhases: PricingPhases)
    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
}

/** A bought product; the stand-in never reports one. */
class Purchase internal constructor(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    /** A queried product: every id is answered the same way, whatever its type. */
    class Product private constructor(val productId: String) {
        class Builder internal constructor() {
            private var productId = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = this
            fun build() = Product(productId)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun setProductType(productType: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor() {
    class Builder internal constructor() {
        fun setPurchaseToken(purchaseToken: String) = this
        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

/** What the purchase flow would buy; the stand-in's flow buys nothing, so nothing is kept. */
class BillingFlowParams private constructor() {
    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            fun setProductDetails(productDetails: ProductDetails) = this
            fun setOfferToken(offerToken: String) = this
            fun build() = ProductDetailsParams()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = this
        fun setObfuscatedAccountId(obfuscatedAccountId: String) = this
        fun build() = BillingFlowParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

// billing-ktx: the product details query as a suspending call.
data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val result = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, list -> result.complete(ProductDetailsResult(billingResult, list)) }
    return result.await()
}
