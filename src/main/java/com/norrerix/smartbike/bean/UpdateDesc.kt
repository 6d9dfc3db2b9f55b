package com.norrerix.smartbike.bean

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The update notes in each language: one language child per language.
 */
@Root(strict = false)
class UpdateDesc {
    @field:ElementList(entry = "language", inline = true, required = false)
    var desc: List<UpdateDescLanguage>? = null
}
