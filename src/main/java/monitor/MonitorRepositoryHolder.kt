package monitor

import com.dordarix.vpn.data.repository.DarkWebMonitorRepository
import com.dordarix.vpn.domain.model.darkweb.AddEmailResultDomain
import com.dordarix.vpn.domain.model.darkweb.DarkWebEmailDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.dordarix.vpn.data.repository.addEmailToMonitor as addEmailRequest
import com.dordarix.vpn.data.repository.deleteMonitoredEmail as deleteEmailRequest
import com.dordarix.vpn.data.repository.getMonitoredEmails as monitoredEmailsRequest

/**
 * The dark web monitor calls as the profile screens use them (list, add, remove), over the
 * container's DarkWebMonitorRepository. The screens build one holder per view model.
 */
class MonitorRepositoryHolder(private val repository: DarkWebMonitorRepository) {

    /** The holder itself, for callers that reach the calls through `api`. */
    val api: MonitorRepositoryHolder
        get() = this

    /** The monitored addresses of GET /v1/dark-web/emails; emits nothing when the answer has no data. */
    fun monitoredEmailsFlow(): Flow<List<String>> =
        repository.monitoredEmailsRequest().map { emails -> emails.map { it.email } }

    /** The monitored e-mails with their ids (the alerts screen removes by id). */
    fun observeEmails(): Flow<List<DarkWebEmailDomain>> = repository.monitoredEmailsRequest()

    /** POST /v1/dark-web/emails; isSuccess is true only for a 2xx answer. */
    fun addEmail(email: String): Flow<AddEmailResultDomain> = repository.addEmailRequest(email)

    /** DELETE /v1/dark-web/emails/{id}; isSuccess is true only for a 2xx answer. */
    fun removeEmail(emailId: Int): Flow<AddEmailResultDomain> = repository.deleteEmailRequest(emailId)
}
