/*
 * Defines an opener that turns a Uri or a path string into an InputStream. Its Builder chains
 * several openers behind one dynamic proxy, and that proxy tries each opener in list order and
 * returns the first non-null stream. User interceptors are added first, and build() appends
 * FileOpenUri, AssetsOpenUri, RawOpenUri and NetWorkOpenUri after them. As a result, interceptors
 * can claim a URI before the built-in openers do.
 */
package com.zaldemex.xianyan.imagedeal.openuri;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public interface OpenUri {

    public InputStream openUri(Uri imageUri);

    public InputStream openUri(String imageUriPath);

    public static class Builder{
        public List<OpenUri>interceptors = new ArrayList<>();
        public Context context;

        public Builder setContext(Context context){
            this.context = context;
            return this;
        }

        public Builder addInterceptors(OpenUri uriInterceptor){
            if (uriInterceptor == null){
                return this;
            }

            this.interceptors.add(uriInterceptor);
            return this;
        }

        /**
         * Each call appends another set of the four built-in openers to the same interceptors
         * list.
         */
        public OpenUri build(){
            if (this.context == null){
                throw new RuntimeException("content is null you must setContext");
            }

            this.interceptors.add(new FileOpenUri(context));
            this.interceptors.add(new AssetsOpenUri(context));
            this.interceptors.add(new RawOpenUri(context));
            this.interceptors.add(new NetWorkOpenUri());

            // 依次交给各个实现处理，返回第一个非空结果
            return (OpenUri) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{OpenUri.class}, new InvocationHandler() {
                // The proxy keeps a reference to the builder's list itself. Openers added to the
                // builder after build() are therefore tried too, at the end of the list.
                public List<OpenUri> openUris = interceptors;
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                    for (OpenUri openUri:openUris){
                        // Both openUri overloads are forwarded with their original arguments. If
                        // an opener throws, the exception comes out wrapped in
                        // InvocationTargetException.
                        Object value = method.invoke(openUri,args);
                        if (value != null){
                            return value;
                        }
                    }
                    // Null means that no opener in the list recognised the input.
                    return null;
                }
            });
        }
    }
}
