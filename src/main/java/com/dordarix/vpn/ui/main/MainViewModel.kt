package com.dordarix.vpn.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.repository.ApiGatewayRepository
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.ui.common.ConnectingState
import com.dordarix.vpn.ui.common.Error
import com.dordarix.vpn.ui.util.executeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLog
import mapper.ConnectMapper
import vpn.data.MapMarker
import server.ServerUseCase

/**
 * ViewModel для основного экрана приложения (MainActivity).
 *
 * Управляет основной логикой работы приложения, включая:
 * - проверку состояния пользователя,
 * - управление подключением к VPN,
 * - обработку выбора отметок на карте.
 *
 * @param userUseCase UseCase для получения состояния пользователя.
 * @param subscriptionUseCase UseCase для работы с подписками.
 * @param registrationUseCase UseCase для регистрации пользователя.
 * @param userSession Сессия пользователя.
 * @param authUseCase UseCase для аутентификации и работы с токенами.
 * @param apiGatewayRepository Репозиторий API Gateways.
 * @param serverUseCase UseCase для работы с серверами.
 * @param connectMapper Маппер для преобразования результатов подключения.
 */
class MainViewModel(
    private val userUseCase: UserUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val registrationUseCase: RegistrationUseCase,
    private val userSession: UserSession,
    private val authUseCase: AuthUseCase,
    private val apiGatewayRepository: ApiGatewayRepository,
    private val serverUseCase: ServerUseCase,
    private val connectMapper: ConnectMapper
) : ViewModel() {

    /**
     * No replay: an event emitted while nothing collects is dropped.
     */
    private val uiEvents = MutableSharedFlow<Any>()

    private var updateRequests = MutableSharedFlow<Unit>()

    val isRegistered = MutableStateFlow(false)

    val isSubscribed = MutableStateFlow(false)

    /**
     * Проверка состояния пользователя.
     */
    fun checkUserState() {
        viewModelScope.launch {
            // onCompletion also runs after a caught error, so subscription observation starts once
            // user state ends, whether it succeeded or failed; it never starts if this flow never
            // completes.
            userUseCase.repository.userState()
                .catch { e ->
                    AppLog.tag("MainViewModel")
                    AppLog.log("checkUserState: ${e.message}")
                }
                .onCompletion { observeIsSubscribed() }
                .collect()
        }
    }

    /**
     * Обработка нажатия кнопки подключения.
     *
     * @param isCountry Флаг, указывающий, была ли выбрана страна (true) или город (false).
     * @param mapMarker Данные выбранной отметки на карте.
     */
    fun handleOnConnectClicked(isCountry: Boolean, mapMarker: MapMarker?) {
        // ConnectingState is emitted before connecting starts. On failure, Error is emitted and
        // the flow ends with no mapped result.
        viewModelScope.launch {
            // For a country, the city code is null and the country code is sent; for a city, the
            // reverse. A missing marker becomes empty strings and an empty server list.
            serverUseCase.connect(
                if (isCountry) null else mapMarker?.cityCode ?: "",
                if (isCountry) mapMarker?.countryCode ?: "" else null,
                mapMarker?.name ?: "",
                mapMarker?.servers ?: emptyList()
            )
                .onStart { uiEvents.emit(ConnectingState) }
                .catch { e ->
                    uiEvents.emit(Error(e))
                    AppLog.tag("MainViewModel")
                    AppLog.error(e, "Error in handleOnConnectClicked")
                }
                .map { connectMapper.map(it) }
                .collect { uiEvents.emit(it) }
        }
    }

    /**
     * Наблюдатель за статусом регистрации пользователя.
     */
    fun observeIsRegistered() {
        viewModelScope.launch {
            // On any error the session is cleared and isRegistered keeps its last value.
            registrationUseCase.isRegistered()
                .catch { userSession.clear() }
                .collect { isRegistered.value = it }
        }
    }

    /**
     * Наблюдатель за статусом подписки пользователя.
     */
    private fun observeIsSubscribed() {
        // Each call launches another collector, and checkUserState and updateToken both call it.
        viewModelScope.launch {
            subscriptionUseCase.repository.preferences.isSubscribed()
                .catch { e ->
                    AppLog.tag("MainViewModel")
                    // Errors are only reported; isSubscribed keeps its last value.
                    AppLog.report(e)
                }
                .collect { isSubscribed.value = it }
        }
    }

    /**
     * Обработка запроса на обновление подключения.
     */
    fun requireConnectionUpdate() {
        viewModelScope.launch {
            // With no replay or buffer, emit waits until current subscribers take the value, so
            // the gateway update starts after that.
            updateRequests.emit(Unit)
            updateApiGateways()
        }
    }

    /**
     * Проверка, можно ли устанавливать подключение.
     *
     * @param arePermissionsGranted Поток флага, указывающего, предоставлены ли все разрешения.
     * @param libServiceBinded Поток флага, указывающего, связан ли VPN сервис.
     * @return Поток: true, если можно устанавливать подключение, иначе false.
     */
    private fun shouldConnect(
        arePermissionsGranted: Flow<Boolean>,
        libServiceBinded: Flow<Boolean>
    ): Flow<Boolean> =
        combine(arePermissionsGranted, libServiceBinded) { granted, binded -> granted && binded }

    /**
     * Обновление списка API Gateways.
     */
    fun updateApiGateways() {
        viewModelScope.launch {
            try {
                // Failures are logged here and not rethrown.
                executeApiCall { apiGatewayRepository.updateGateways(false) }
            } catch (e: Exception) {
                AppLog.tag("MainViewModel")
                AppLog.error(e, "Exception in updateApiGateways")
            }
        }
    }

    /**
     * Обновление токена аутентификации.
     */
    fun updateToken() {
        viewModelScope.launch {
            try {
                authUseCase.refreshToken()
            } finally {
                // Runs even if the token refresh throws; that exception is not caught here.
                observeIsSubscribed()
            }
        }
    }
}
