/*
 * Walks the XML with a pull parser, keeping two stacks in step: the JSON objects of the open
 * elements and their tag names. Each start tag's attributes become a new object that is hung on
 * the top object and then pushed. Each end tag pops both stacks. The bottom entry is a holder
 * object that the outermost element joins, and Gson maps that holder onto Data.
 */
package com.iflytek.ise.result.xml

import android.util.Xml
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.iflytek.ise.result.Data
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Reads the final ISE XML result into the Data tree. Each element becomes an object of its
 * attributes under its tag name. sentence and phone repeat and are kept as lists; every other
 * element keeps its first occurrence, as the model holds one. The category element under
 * rec_paper (read_syllable, read_word, ...) is read as read_chapter, whose total_score is also the
 * Data's.
 */
class XmlResultParser2 {

    fun parse(xml: String): Data {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val objects = arrayListOf(JsonObject())
        val names = arrayListOf("")
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                // Only direct children of rec_paper are renamed, since the check reads the
                // parent's name.
                val name = if (names.last() == "rec_paper") "read_chapter" else parser.name
                val element = JsonObject()
                for (i in 0 until parser.attributeCount) {
                    element.addProperty(parser.getAttributeName(i), parser.getAttributeValue(i))
                }
                val parent = objects.last()
                if (name == "sentence" || name == "phone") {
                    if (!parent.has(name)) parent.add(name, JsonArray())
                    parent.getAsJsonArray(name).add(element)
                } else if (!parent.has(name)) {
                    parent.add(name, element)
                }
                // Pushed even when a repeated element was dropped, so its children fill a detached
                // object and the END_TAG pops stay matched.
                objects.add(element)
                names.add(name)
            } else if (parser.eventType == XmlPullParser.END_TAG) {
                objects.removeAt(objects.size - 1)
                names.removeAt(names.size - 1)
            }
        }
        val data = Gson().fromJson(objects[0], Data::class.java)
        // A missing path or an unparsable score gives 0f; "87.5" gives 87.5f.
        data.total_score = data.xml_result?.read_sentence?.rec_paper?.read_chapter?.total_score?.toFloatOrNull() ?: 0f
        return data
    }
}
