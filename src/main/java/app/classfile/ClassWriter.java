/*
 * Builds a JVM class file in memory. Its pool methods look each constant up in a chained hash
 * table keyed by tag and text; on a miss they append the entry's bytes to one shared buffer and
 * take the next index from nextIndex. Composite entries request their parts first, so parts always
 * hold lower indexes and come earlier in the buffer. init records the header indexes, and toBytes
 * sizes the output once, then writes the header, the pool buffer, the interfaces, the field and
 * method lists and an empty attribute count.
 */
package app.classfile;

public class ClassWriter {
    public int version;
    public int accessFlags;
    public int thisNameIndex;
    public int superIndex;
    public int nextIndex=1;
    public final ByteWriter bytes;
    public PoolEntry[] buckets;
    public int threshold;
    public int[] interfaces;
    public int interfaceCount;
    public String className;
    public FieldInfo fields;
    public FieldInfo lastField;
    public MethodInfo methods;
    public MethodInfo lastMethod;
    /**
     * Reused lookup keys: each lookup overwrites one with set() and probes the table with it, so a
     * new entry object is made only on a miss.
     */
    public final PoolEntry utf8Entries;
    public final PoolEntry stringEntries;
    public final PoolEntry memberEntries;

    public ClassWriter() {
        this(0);
    }

    public ClassWriter(int size){
        bytes=new ByteWriter();
        buckets=new PoolEntry[256];
        threshold=(int)(buckets.length*0.75);
        utf8Entries=new PoolEntry();
        stringEntries=new PoolEntry();
        memberEntries=new PoolEntry();
    }
    /**
     * Tags 10 and 11 are the JVM's class and interface method references. The class and
     * name-and-type calls may advance nextIndex, so this entry takes its index only after them.
     * Those calls use only utf8Entries and stringEntries, which leaves memberEntries still holding
     * this key.
     */
    public PoolEntry methodRef(String clsName,String methodName,String descriptor,boolean isInterface){
        int type = isInterface ? 11 : 10;
        memberEntries.set(type, clsName, methodName, descriptor);
        PoolEntry pe=find(memberEntries);
        if(pe==null){
            int name=classIndex(clsName).index;
            int nt=nameAndTypeIndex(methodName,descriptor).index;
            bytes.writeTagIndex(type,name).writeShort(nt);
            pe=new PoolEntry(nextIndex++,memberEntries);
            addEntry(pe);
        }
        return pe;
    }
    /**
     * A null superName writes index 0. A null or empty interface array leaves interfaceCount at 0,
     * so toBytes writes no interface indexes.
     */
    public void init(int version,int accessFlags,String clsName,String superName,String[] interfaceNames){
        this.version=version;
        this.accessFlags=accessFlags;
        this.thisNameIndex=classIndex(clsName).index;
        this.className=clsName;
        this.superIndex=superName==null?0:classIndex(superName).index;
        if(interfaceNames!=null&&interfaceNames.length>0){
            interfaceCount=interfaceNames.length;
            this.interfaces=new int[interfaceCount];
            for(int i=0;i<interfaceCount;i++){
                this.interfaces[i]=classIndex(interfaceNames[i]).index;
            }
        }
    }
    public final void addEntry(PoolEntry pe){
        // grow the table and rehash all chained entries
        if(nextIndex>threshold){
            int len=buckets.length;
            int capacity=len*2+1;
            PoolEntry[] ent=new PoolEntry[capacity];
            PoolEntry temp;
            int idx;
            for(int i=len-1;i>=0;--i){
                temp=buckets[i];
                while(temp!=null){
                    idx=temp.hash%capacity;
                    PoolEntry next=temp.next;
                    temp.next=ent[idx];
                    ent[idx]=temp;
                    temp=next;
                }
            }
            buckets=ent;
            threshold=(int) (capacity*0.75);
        }
        int idx=pe.hash%buckets.length;
        pe.next=buckets[idx];
        buckets[idx]=pe;
    }

    /**
     * Returns the first entry in the key's bucket that has the same tag and matches, or null if
     * there is none. The tag check keeps class and string entries for the same text apart.
     */
    public final PoolEntry find(PoolEntry pe){
        PoolEntry e=buckets[pe.hash%buckets.length];
        while(e!=null){
            if(e.type==pe.type){
                if(pe.matches(e)) break;
            }
            e=e.next;
        }
        return e;
    }
    public int utf8Index(String str){
        utf8Entries.set(1,str,null,null);
        PoolEntry pe=find(utf8Entries);
        if(pe==null){
            bytes.writeByte(1).writeUTF(str);
            pe=new PoolEntry(nextIndex++,utf8Entries);
            addEntry(pe);
        }
        return pe.index;
    }
    public PoolEntry classIndex(String clsName){
        stringEntries.set(7,clsName,null,null);
        PoolEntry pe=find(stringEntries);
        if(pe==null){
            bytes.writeTagIndex(7,utf8Index(clsName));
            pe=new PoolEntry(nextIndex++,stringEntries);
            addEntry(pe);
        }
        return pe;
    }

    public final PoolEntry stringIndex(String str){
        stringEntries.set(8,str,null,null);
        PoolEntry pe=find(stringEntries);
        if(pe==null){
            bytes.writeTagIndex(8,utf8Index(str));
            pe=new PoolEntry(nextIndex++,stringEntries);
            addEntry(pe);
        }
        return pe;
    }
    public PoolEntry fieldRef(String cls,String field,String descriptor){
        memberEntries.set(9,cls,field,descriptor);
        PoolEntry pe=find(memberEntries);
        if(pe==null){
            int clsIdx=classIndex(cls).index;
            int nt=nameAndTypeIndex(field,descriptor).index;
            bytes.writeTagIndex(9,clsIdx).writeShort(nt);
            pe=new PoolEntry(nextIndex++,memberEntries);
            addEntry(pe);
        }
        return pe;
    }


    /**
     * The 24 fixed bytes are magic and version at 4 each, plus 2 each for the pool count, access
     * flags, this class, the superclass, and the interface, field, method and attribute counts.
     */
    public byte[] toBytes(){
        int length=24+interfaceCount*2;
        FieldInfo f=fields;
        int fiCount=0;
        while(f!=null){
            ++fiCount;
            length+=f.size();
            f=f.next;
        }
        MethodInfo m=methods;
        int miCount=0;
        while(m!=null){
            ++miCount;
            length+=m.size();
            m=m.next;
        }
        length+=bytes.length;
        ByteWriter writer=new ByteWriter(length);
        writer.writeInt(0xcafebabe).writeInt(version);//version
        // Indexes start at 1, so nextIndex is the entry count plus one; after three entries it
        // writes 4.
        writer.writeShort(nextIndex).writeBytes(bytes.data,0,bytes.length);
        // access flags with the 0x60000 bits cleared
        writer.writeShort(accessFlags & ~0x60000).writeShort(thisNameIndex).writeShort(superIndex);
        writer.writeShort(interfaceCount);
        for(int i=0;i<interfaceCount;i++){
            writer.writeShort(interfaces[i]);
        }
        writer.writeShort(fiCount);
        f=fields;
        while(f!=null){
            f.write(writer);
            f=f.next;
        }

        writer.writeShort(miCount);
        m=methods;
        while(m!=null){
            m.write(writer);
            m=m.next;
        }
        writer.writeShort(0);//Attributes
        return writer.data;
    }

    /**
     * Integers become tag-3 entries and strings become string entries. Type descriptors become
     * class entries, named by the class name when tag is 10 and by the descriptor otherwise.
     * Anything else, null included, throws.
     */
    public PoolEntry constantIndex(Object val){
        if(val instanceof Integer){
            int in=(int)val;
            utf8Entries.setInt(in);
            PoolEntry pe=find(utf8Entries);
            if(pe==null){
                bytes.writeByte(3).writeInt(in);
                pe=new PoolEntry(nextIndex++,utf8Entries);
                addEntry(pe);
            }
            return pe;
        }else if(val instanceof String){
            return stringIndex((String) val);
        }else if(val instanceof TypeDescriptor){
            TypeDescriptor mv=(TypeDescriptor)val;
            String className=mv.tag==10?mv.getClassName():mv.getDescriptor();
            return classIndex(className);
        }
        throw new IllegalArgumentException("value "+val);
    }
    /**
     * Returns early on a hit. On a miss the name's UTF-8 entry is created before the type's.
     */
    public PoolEntry nameAndTypeIndex(String name,String type){
        stringEntries.set(12,name,type,null);
        PoolEntry pe=find(stringEntries);
        if(pe!=null){
            return pe;
        }
        int nameIdx=utf8Index(name);
        int typeIdx=utf8Index(type);
        bytes.writeTagIndex(12,nameIdx).writeShort(typeIdx);
        pe=new PoolEntry(nextIndex++,stringEntries);
        addEntry(pe);
        return pe;
    }
}
