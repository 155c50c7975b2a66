/*
 * Keeps one untyped payload and an int count, and which methods apply depends on the constructor
 * used: a growable char buffer, a dialog builder over a themed context, a bitmap transcoder, a
 * flow wrapper, a list cursor or a bottom-sheet state setter. Each method casts payload to the
 * type its role needs, so a call on an object built for another role throws ClassCastException. A
 * char buffer is filled by append, read by toString and finally handed to a shared pool by
 * recycle.
 */
package app.ui

import T.u_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import e6.G_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

class DialogBuilderHolder:ResourceTranscoder<Bitmap, ByteArray>,u_2,Flow<Any?>
{

    @JvmField
    val kind:Int
    @JvmField
    var payload:Any? = null
    /**
     * Its meaning follows the role: chars used in the buffer, theme style id, compression quality,
     * list cursor or bottom-sheet state.
     */
    @JvmField
    var count:Int=0

    constructor(kind:Int, marker:Char)
    {
        this.kind=kind
    }

    constructor(index:Int, kind:Int, value:Any?)
    {
        this.kind=kind
        payload=value
        count=index
    }

    constructor(arr:Array<Any?>,size:Int,kind:Int)
    {
        this.kind=kind
        count=size
        payload=arr
    }

    /**
     * Kind 6 leaves payload null with count 0; any other kind sets up the transcoder to write JPEG
     * at quality 100.
     */
    constructor(marker:Byte,kind:Int)
    {
        this.kind = kind
        when (kind)
        {
            6 -> {
                count = 0
            }
            else ->{payload=Bitmap.CompressFormat.JPEG
                count=100}
        }
    }

    constructor(cap:Int):this(10,'a')
    {
        payload=CharArray(cap)
    }

    constructor(n:Y2.a_2):this(1,7,n)
    {
    }

    constructor(routes:ArrayList<*>):this(0,11,routes){}

    /**
     * Calls j.e_2.g with 0 to get a style id, resolves again from that id for the wrapped theme,
     * and keeps the first id in count for create.
     */
    constructor(ctx:Context) : this(0,8,null)
    {
        val styleRid:Int=j.e_2.g(0,ctx)
        payload = j.b_2(ContextThemeWrapper(ctx, j.e_2.g(styleRid, ctx)))
        count=styleRid
    }

    /**
     * Reads the payload set by the Context constructor, so it fails on objects built any other
     * way.
     */
    fun create(): j.e_2
    {
        val p=payload as j.b_2

        val dialogCreationHelper = j.e_2(p.a as ContextThemeWrapper,count)
        val dialogParams = dialogCreationHelper.f

        if (p.e != null)
        {
            dialogParams.o = p.e
        }
        else
        {
            if (p.d != null)
            {
                dialogParams.d = p.d!!
                if (dialogParams.m!= null) dialogParams.m.text = p.d as CharSequence
            }
            if (p.c != null)
            {
                dialogParams.k= p.c as Drawable
                dialogParams.j=0
                if (dialogParams.l!= null) {
                    dialogParams.l.visibility = View.VISIBLE
                    dialogParams.l.setImageDrawable(p.c as Drawable)
                }
            }
        }

        // The list is built only when g holds an adapter; the flag i picks layout t or u and also
        // turns on single choice.
        if (p.g!= null)
        {
            val lv=p.b.inflate(dialogParams.s, null) as ListView
            val layout = if (p.i) dialogParams.t else dialogParams.u
            val adapter = p.g?: j.c_2(p.a, layout, android.R.id.text1,null)

            dialogParams.p = adapter
            dialogParams.q = p.j
            if (p.h != null)
                lv.onItemClickListener= j.a_2(p,dialogParams)
            if (p.i)
                lv.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            dialogParams.e = lv
        }
        // These run for every dialog, so any cancel or dismiss listener is reset; only a key
        // listener from f is carried over.
        dialogCreationHelper.setCancelable(true)
        dialogCreationHelper.setCanceledOnTouchOutside(true)
        dialogCreationHelper.setOnCancelListener(null)
        dialogCreationHelper.setOnDismissListener(null)
        if (p.f != null) dialogCreationHelper.setOnKeyListener(p.f)
        return dialogCreationHelper
    }

    /**
     * Grows to twice current or the exact need, whichever is larger: size 10, current 8, required
     * 5 gives need 13 and a new array of 16. An array whose size equals the need also grows.
     */
    fun ensureCapacity(current:Int,required:Int)
    {
        val needs=current+required
        val o=payload as CharArray
        if (o.size<=needs)
            payload=o.copyOf(if (needs < 2 * current) 2 * current else needs)
    }

    @Synchronized
    fun increment()
    {
        count++
    }

    // Forwards upstream values until the downstream aborts for this collector.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(result:FlowCollector<Any?>)
    {
        // counter starts at 0 and goes with count into the G_2 collector; an abort thrown for this
        // result ends collection quietly.
        val counter = Ref.IntRef()
        try
        {
            (payload as Flow<Any?>).collect(G_2(counter,count,result))
        }
        catch (abort:app.flow.AbortFlowException)
        {
            // An abort raised for another collector belongs to an outer flow and must keep
            // propagating.
            if (abort.flow !== result)
                throw abort
        }
    }

    fun hasNext():Boolean
    {
        return count<(payload as List<*>).size
    }

    /**
     * Pools the array under the shared lock only while the pooled total c plus its size stays
     * below d; otherwise the array is just dropped.
     */
    fun recycle()
    {
        synchronized(r6.c_2.a_5)
        {
            if (r6.c_2.c+(payload as CharArray).size< r6.c_2.d)
            {
                r6.c_2.c+=(payload as CharArray).size
                r6.c_2.b.addLast(payload as CharArray)
            }
        }
    }

    override fun g(view:View):Boolean
    {
        (payload as BottomSheetBehavior<out View>).setState(count)
        return true
    }

    /**
     * Uses payload as format and count as quality, and recycles the input before returning the
     * bytes.
     */
    override fun transcode(resource:Resource<Bitmap>,options:Options):Resource<ByteArray>
    {
        val os = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(payload as Bitmap.CompressFormat, count, os)
        resource.recycle()
        return BytesResource(os.toByteArray())
    }

    override fun toString ()=when(kind)
    {
        10->String((payload as CharArray),0,count)
        else ->super.toString()
    }

    /**
     * Empty strings return early; with count 3, "abc" ensures room for 6, fills indices 3 to 5 and
     * sets count to 6.
     */
    fun append (string:String) {
        val len = string.length
        if (len == 0)
        {
            return
        }
        ensureCapacity(count, len)
        string.toCharArray(payload as CharArray, count, 0, string.length)
        count += len
    }

}
