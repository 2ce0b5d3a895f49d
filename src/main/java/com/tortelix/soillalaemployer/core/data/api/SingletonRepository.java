/*
 * Creates one SingletonRepository on the first getInstance call and returns that same object
 * afterwards.
 */
package com.tortelix.soillalaemployer.core.data.api;

/**
 * @description 单例模式的BaseRepository
 */
public class SingletonRepository extends BaseRepository {
    static SingletonRepository instance;

    public static SingletonRepository getInstance() {
        if (instance == null) {
            instance = new SingletonRepository();
        }
        return instance;
    }
}
