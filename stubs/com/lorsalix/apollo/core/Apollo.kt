// Stands in for the Apollo event bus runtime (com.lorsalix.apollo): bind() hands the object to the
// project's generated ApolloBinderGeneratorImpl, emit() delivers a tag to every stream asked for it.
package com.lorsalix.apollo.core

import android.content.Context
import com.lorsalix.apollo.core.contract.ApolloBinder
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator
import com.lorsalix.apollo.core.contract.Serializer
import com.lorsalix.apollo.core.entity.Event
import com.lorsalix.apollo.core.entity.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.UnicastProcessor
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CopyOnWriteArrayList

object Apollo {
    private class Receiver(val tags: Set<String>, val sink: FlowableProcessor<Any>)

    private val receivers = CopyOnWriteArrayList<Receiver>()
    private var mainScheduler: Scheduler? = null
    private var context: Context? = null

    private val generator: ApolloBinderGenerator by lazy {
        Class.forName("com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl")
            .getMethod("instance").invoke(null) as ApolloBinderGenerator
    }

    private val schedulerProvider = SchedulerProvider { tag ->
        if (tag == SchedulerProvider.Tag.IO) Schedulers.io() else mainScheduler ?: AndroidSchedulers.mainThread()
    }

    private val serializer = Serializer { obj ->
        ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(obj) } }.toByteArray()
    }

    @JvmStatic
    fun init(scheduler: Scheduler, context: Context) {
        mainScheduler = scheduler
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun bind(o: Any): ApolloBinder = generator.generate(o)

    @JvmStatic
    fun emit(tag: String) = post(Event(tag, null))

    @JvmStatic
    fun <T> emit(tag: String, actual: T? = null) = post(Event(tag, actual))

    private fun post(event: Event) {
        // A tag without payload is delivered as the event itself (a stream carries no null).
        val item = event.data ?: event
        receivers.filter { event.tag in it.tags }.forEach { it.sink.onNext(item) }
    }

    /**
     * The stream is registered at once and buffers until it is subscribed, so an event emitted
     * right after bind() reaches the binder even though it subscribes on another thread.
     */
    @JvmStatic
    fun toFlowable(tags: Array<String>): Flowable<Any> {
        lateinit var receiver: Receiver
        val buffer = UnicastProcessor.create<Any>(16) { receivers.remove(receiver) }
        receiver = Receiver(tags.toSet(), buffer.toSerialized())
        receivers.add(receiver)
        return buffer
    }

    @JvmStatic
    fun getSchedulerProvider(): SchedulerProvider = schedulerProvider

    @JvmStatic
    fun getContext(): Context? = context

    @JvmStatic
    fun getSerializer(): Serializer = serializer
}
