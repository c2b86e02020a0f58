package com.nordebex.ui.utils;

/**
 * @param <P> 参数类型，提供给read赋值时使用
 * @param <T> 希望赋值的变量类型
 */
public abstract class OnceReadValue<P,T> {
    /**
     * Volatile, so the unlocked check sees true only after cacheValue has been written.
     */
    private volatile boolean isRead = false;
    private T cacheValue;

    /**
     * 你要赋什么值,这些值从哪里来你自己决定，请标准的直接返回就可以了，
     *
     * @param arguments 这个参数由get传入，可以通过参数给值提供需要的信息
     * @return 你要赋的值
     */
    protected abstract T read(P arguments);

    /**
     *  获取该方法的返回值，该方法只会被调用一次
     * @return 结果在数值
     */
    public T get(P arguments){
        if (isRead){
            return cacheValue;
        }
        synchronized (this){
            // Only the arguments of the first call reach read; later ones are ignored. If read
            // throws, isRead stays false and the next call tries again.
            if (!isRead){
                cacheValue = read(arguments);
                isRead = true;
            }
        }
        return cacheValue;
    }

}
