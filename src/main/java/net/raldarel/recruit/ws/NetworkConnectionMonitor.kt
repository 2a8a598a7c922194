/*
 * Reports to an Observer whether any network currently has validated internet access. register
 * subscribes a callback to ConnectivityManager and checks once straight away. Later available and
 * lost events are posted to the main thread, where the callback rescans every network before
 * choosing onConnect or onDisconnect. unregister must follow a matching register.
 */
package net.raldarel.recruit.ws

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

/**
 * ネットワークの接続状態監視するクラス<br>
 * 利用の際は[register]、[unregister]を使用すること<br>
 * 接続状態の結果は[Observer.onConnect]、[Observer.onDisconnect]で受け取る
 */
class NetworkConnectionMonitor(context: Context, observer: Observer) {
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = MyNetworkCallback(context, observer)

    /**
     * 利用開始
     */
    fun register() {
        val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()

        // After registering, an existing matching network is reported through onAvailable, but a
        // missing one produces no event, so checkLost covers the offline case.
        cm.registerNetworkCallback(request, networkCallback)
        // 登録時点で未接続ならonDisconnect()を通知
        networkCallback.checkLost()
    }

    /**
     * 利用終了
     */
    fun unregister() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    interface Observer {
        /**
         * ネットワークが接続済みの場合
         */
        fun onConnect()

        /**
         * ネットワークが接続切れの場合
         */
        fun onDisconnect()
    }

    /**
     * Keeps its own ConnectivityManager so it can query all networks itself.
     */
    private class MyNetworkCallback(context: Context, val observer: Observer) : ConnectivityManager.NetworkCallback() {
        private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * [observer]呼び出しのパターン分け
         */
        private fun doCallback() = if (isConnected()) {
            observer.onConnect()
        } else {
            observer.onDisconnect()
        }

        /**
         * ネットワーク接続確認
         *
         * @return 接続済みならtrue、未接続ならfalse
         */
        private fun isConnected(): Boolean {
            // Networks whose capabilities come back null are dropped; one network with both
            // INTERNET and VALIDATED is enough to count as connected.
            val capabilities = cm.allNetworks.mapNotNull { network ->
                cm.getNetworkCapabilities(network)
            }

            // 条件を満たしたものが１つでもあるか
            return capabilities.filter {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }.isNotEmpty()
        }

        /**
         * [observer]のonDisconnect()を呼び出すかチェック
         * [observer]を呼び出す
         */
        fun checkLost() {
            // Reports only the disconnected case; a connected state is left to onAvailable.
            if (!isConnected()) {
                observer.onDisconnect()
            }
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Observer calls are moved to the main thread. The state is rescanned rather than
            // taken from the event, so losing one network while another validated one remains
            // still yields onConnect.
            Handler(Looper.getMainLooper()).post { doCallback() }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Handler(Looper.getMainLooper()).post { doCallback() }
        }
    }
}
