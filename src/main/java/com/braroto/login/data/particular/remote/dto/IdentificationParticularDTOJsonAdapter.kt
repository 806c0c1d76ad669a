/*
 * Reads and writes IdentificationParticularDTO as a JSON object with nineteen upper-case keys,
 * using Moshi. When reading, each key is matched against the options table to get an index, and
 * the value is decoded with one of the delegate adapters built when the adapter is created. The
 * same index then clears one bit in mask0 to record that the key was present. The collected values
 * and the mask are passed to a constructor that is looked up by reflection and cached in
 * constructorRef. When writing, every key is emitted from the object's properties in the same
 * order as the options table.
 */
package com.braroto.login.data.particular.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from moshi once, here. If Moshi cannot supply one of them,
 * the failure happens when this adapter is created, not on each call.
 */
public class IdentificationParticularDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentificationParticularDTO>() {
    /**
     * The reflective constructor is looked up on the first fromJson call and then reused. It is
     * volatile so other threads see it once stored; two threads racing may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<IdentificationParticularDTO>? = null

    /**
     * selectName returns a key's position in this list, so the list order must match the numbered
     * branches in fromJson, from 0 for RESULTADO to 18 for APP2APP_INFO. Reordering keys here
     * without changing those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ID_CLIENTE",
        "NOMBRE_USUARIO", "FAVORITOS", "CUENTAS", "TARJETAS", "PRESTAMOS", "VALORES", "PUBLICIDAD",
        "URL_CAMPANA_INTERNA", "PARAMETROS", "NOMBRE_CLIENTE", "FECHA_ULTIMO_ACCESO",
        "CAMBIO_PIN_OBLIGATORIO", "PIN_TOKEN", "TIENE_GESTOR", "READ_ONLY_MODE",
        "APP2APP_ERROR_REDIRECT_URL", "APP2APP_INFO")

    /**
     * Shared by every non-null string property. The trailing name is only used by Moshi when it
     * reports an error while looking up the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "result")

    /**
     * Types.subtypeOf(Any) makes the key and value types wildcards, so each map element holds
     * whatever JSON values Moshi produces. This one adapter serves all five list properties, from
     * FAVORITOS through VALORES.
     */
    private val listOfMapOfNullableAnyNullableAnyAdapter:
            JsonAdapter<List<Map<*, *>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
                Types.subtypeOf(Any::class.java))),
        emptySet(), "favoritesMap")

    private val mutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "advertisingMap")

    /**
     * Decodes the same way as stringAdapter. The difference is in fromJson: a null from this
     * adapter is stored as is, while a null from stringAdapter raises an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "urlInternalCampaign")

    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)),
        emptySet(), "params")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "forcePinChange")

    /**
     * Same element type as mapOfNullableAnyNullableAnyAdapter. It is kept separate because
     * APP2APP_INFO accepts null, while PARAMETROS does not.
     */
    private val nullableMapOfNullableAnyNullableAnyAdapter:
            JsonAdapter<Map<*, *>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)),
        emptySet(), "app2appInfo")

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("IdentificationParticularDTO").append(')')
    }

    /**
     * Consumes exactly one JSON object from reader. A missing key raises no error here: its local
     * keeps its initial value, its mask bit stays set, and the constructor decides what that
     * parameter becomes.
     */
    public override fun fromJson(reader: JsonReader): IdentificationParticularDTO {
        var result: String? = null
        var clientId: String? = null
        var userName: String? = null
        var favoritesMap: List<Map<*, *>>? = null
        var accountsMap: List<Map<*, *>>? = null
        var cardsMap: List<Map<*, *>>? = null
        var loansMap: List<Map<*, *>>? = null
        var investmentsMap: List<Map<*, *>>? = null
        var advertisingMap: MutableMap<String, String>? = null
        var urlInternalCampaign: String? = null
        var params: Map<*, *>? = null
        var clientName: String? = null
        var lastAccessDate: String? = null
        var forcePinChange: Boolean = false
        var pinToken: String? = null
        var hasManager: String? = null
        var readMode: Boolean = false
        var app2appErrorRedirectUrl: String? = null
        var app2appInfo: Map<*, *>? = null
        // Starts with all bits set; bit n is cleared when the key at options index n is read. For
        // example, an object holding only RESULTADO and CUENTAS clears bits 0 and 4, which gives
        // 0xffffffee.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and clearing its
            // bit again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the whole value, including any nested object or array, are
                    // skipped, so unknown keys never stop the parse.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws the exception built by
                    // Util.unexpectedNull. It names both the Kotlin property and the JSON key, and
                    // the reader supplies the position in the input.
                    result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "RESULTADO", reader)
                    // 0xfffffffe has only bit 0 clear, so the and removes the present flag for
                    // RESULTADO and leaves every other bit as it was.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "ID_CLIENTE", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                        "NOMBRE_USUARIO", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    favoritesMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("favoritesMap", "FAVORITOS", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    accountsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountsMap", "CUENTAS", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cardsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cardsMap", "TARJETAS", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    loansMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("loansMap", "PRESTAMOS", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    investmentsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("investmentsMap", "VALORES", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    advertisingMap = mutableMapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("advertisingMap", "PUBLICIDAD", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // An explicit null here is stored and still clears the bit. The constructor
                    // therefore receives null instead of applying its default for this parameter.
                    urlInternalCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    params = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("params", "PARAMETROS", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    clientName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientName", "NOMBRE_CLIENTE", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    lastAccessDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastAccessDate", "FECHA_ULTIMO_ACCESO", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Both boolean properties start as false. That value is only a placeholder
                    // when the key is absent, because the set bit tells the constructor to use its
                    // own default instead.
                    forcePinChange = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("forcePinChange", "CAMBIO_PIN_OBLIGATORIO", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    pinToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinToken",
                        "PIN_TOKEN", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    hasManager = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasManager",
                        "TIENE_GESTOR", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    readMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readMode",
                        "READ_ONLY_MODE", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    app2appErrorRedirectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // Like APP2APP_ERROR_REDIRECT_URL, this accepts null and records the key as
                    // present.
                    app2appInfo = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor fills in every field whose mask bit is still set.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val localConstructor: Constructor<IdentificationParticularDTO> = this.constructorRef ?:
            IdentificationParticularDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java,
                MutableMap::class.java, String::class.java, Map::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments must appear in the same order as the parameter types in the lookup above.
        // The first nineteen are the property values, then comes mask0, and the final null fills
        // the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance(
            result,
            clientId,
            userName,
            favoritesMap,
            accountsMap,
            cardsMap,
            loansMap,
            investmentsMap,
            advertisingMap,
            urlInternalCampaign,
            params,
            clientName,
            lastAccessDate,
            forcePinChange,
            pinToken,
            hasManager,
            readMode,
            app2appErrorRedirectUrl,
            app2appInfo,
            mask0,
            null
        )
    }

    /**
     * Writes all nineteen keys in the same order as the options table, so anything this method
     * writes can be read back by fromJson.
     */
    public override fun toJson(writer: JsonWriter, value: IdentificationParticularDTO?) {
        if (value == null) {
            // This adapter itself never accepts a null value. Callers that need to write null must
            // wrap it with nullSafe(), as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RESULTADO")
        stringAdapter.toJson(writer, value.result)
        writer.name("ID_CLIENTE")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("NOMBRE_USUARIO")
        stringAdapter.toJson(writer, value.userName)
        writer.name("FAVORITOS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.favoritesMap)
        writer.name("CUENTAS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.accountsMap)
        writer.name("TARJETAS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.cardsMap)
        writer.name("PRESTAMOS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.loansMap)
        writer.name("VALORES")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.investmentsMap)
        writer.name("PUBLICIDAD")
        // Writes a new mutable copy of advertisingMap made by toMutableMap, so the property's own
        // map is not the instance handed to the delegate adapter.
        mutableMapOfStringStringAdapter.toJson(writer, value.advertisingMap.toMutableMap())
        writer.name("URL_CAMPANA_INTERNA")
        // A null here goes through the nullable adapter. What appears in the output then depends
        // on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value.urlInternalCampaign)
        writer.name("PARAMETROS")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value.params)
        writer.name("NOMBRE_CLIENTE")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("FECHA_ULTIMO_ACCESO")
        stringAdapter.toJson(writer, value.lastAccessDate)
        writer.name("CAMBIO_PIN_OBLIGATORIO")
        booleanAdapter.toJson(writer, value.forcePinChange)
        writer.name("PIN_TOKEN")
        stringAdapter.toJson(writer, value.pinToken)
        writer.name("TIENE_GESTOR")
        stringAdapter.toJson(writer, value.hasManager)
        writer.name("READ_ONLY_MODE")
        booleanAdapter.toJson(writer, value.readMode)
        writer.name("APP2APP_ERROR_REDIRECT_URL")
        nullableStringAdapter.toJson(writer, value.app2appErrorRedirectUrl)
        writer.name("APP2APP_INFO")
        nullableMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.app2appInfo)
        writer.endObject()
    }
}
