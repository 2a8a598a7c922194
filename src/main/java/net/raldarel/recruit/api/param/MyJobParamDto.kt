/*
 * Request parameter DTO holding one required indeedCtk value, built only through newInstance.
 */
package net.raldarel.recruit.api.param

class MyJobParamDto private constructor(@field:BaseParamDto.RequestParam(required = true) private val indeedCtk: String) : BaseParamDto() {

    companion object {
        @JvmStatic
        fun newInstance(ctk: String): MyJobParamDto  = MyJobParamDto(ctk)
    }

}
