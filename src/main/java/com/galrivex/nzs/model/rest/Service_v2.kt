package com.galrivex.nzs.model.rest

/**
 * Builds a v2 endpoint interface on the same client as NZSService, with the same RetrofitException errors.
 */
class Service_v2 {
    fun <T> buildService(service: Class<T>): T {
        return NZSService.buildRetrofit().create(service)
    }
}
