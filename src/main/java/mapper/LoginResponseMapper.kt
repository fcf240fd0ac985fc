package mapper

import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData
import model.ValueWrapper

/** Login and registration answers of the account backend, as the account repository reads them. */
object LoginResponseMapper {
    /** The session token the server issued. */
    fun toDomain(data: NetworkLoginResponseData): ValueWrapper<String> = ValueWrapper(data.token)
}
