/*
 * Runs a recording session on an English text of three words while the system property names two
 * of them. It then checks the parsed result tree, the score and the length of the saved PCM file.
 */
package com.iflytek

import com.iflytek.ise.result.Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EvaluateUtilsTest {

    @After
    fun tearDown() {
        // Cleared and released after each test, so neither the property nor the instance carries
        // over into the next test.
        System.clearProperty("pointread.spoken")
        EvaluateUtils.getInstance().release()
    }

    @Test
    fun resultOfSeveralWordsIsParsedIntoTheDataTree() {
        var result: Data? = null
        System.setProperty("pointread.spoken", "apple cherry")
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val utils = EvaluateUtils.Builder(RuntimeEnvironment.getApplication())
                .setLanguage(Language.ENGLISH)
                .setRecordText("apple banana cherry")
                .setPath(dir.path + "/")
                .setAudioName("take1")
                .setAudioFormat(Format.PCM)
                .setEvaluatorListener(object : EvaluateUtils.MEvaluatorListener() {
                    override fun onSpeechResult(result0: Data?) {
                        result = result0
                    }
                })
                .build()
        utils.startRecord()
        // result is read right after stopRecord without waiting, so onSpeechResult must have run
        // by the time stopRecord returns.
        utils.stopRecord()

        val chapter = result!!.xml_result!!.read_sentence!!.rec_paper!!.read_chapter!!
        val sentences = chapter.sentence!!
        assertEquals(listOf("apple", "banana", "cherry"), sentences.map { it.word!!.content })
        // Only banana, the word absent from the property, gets a dp_message other than 0.
        assertEquals(listOf("0", "16", "0"), sentences.map { it.word!!.dp_message })
        assertEquals("banana", sentences[1].word!!.syll!!.content)
        assertEquals("3", chapter.word_count)
        assertEquals(66.7f, result!!.total_score, 0.1f)
        assertEquals(2 * 12800L, File(dir, "take1.pcm").length())
    }
}
