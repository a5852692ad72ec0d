/*
 * Identifies a column of tabular data as one of three kinds: none (NULL), the row index, or a
 * named table column. The two kinds without a name are shared singletons, while named columns are
 * built per call. The binary form writes the kind code and then the name only for table columns.
 * The string form is "null", "rowIndex" or "tableColumn:<name>". Both decoders return the shared
 * singletons for the nameless kinds.
 */
package javax.baja.chart.binding;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public final class BColumnIdentifier extends BSimple {
    /**
     * Kind codes that encode writes and decode reads, so changing them changes the stored binary
     * form.
     */
    private static final int NULL_TYPE = 0x01;
    private static final int ROW_INDEX_TYPE = 0x02;
    private static final int TABLE_COLUMN_TYPE = 0x03;

    private static final BColumnIdentifier ROW_INDEX_ID = new BColumnIdentifier(ROW_INDEX_TYPE, "");
    public static final BColumnIdentifier NULL = new BColumnIdentifier(NULL_TYPE, "");
    public static final BColumnIdentifier DEFAULT = NULL;

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BColumnIdentifier.class);

    private final int type;
    private final String columnName;

    private BColumnIdentifier(int type, String columnName) {
        // Only table columns need a name. The singletons pass an empty string, which equals and
        // encode never read.
        if (type == TABLE_COLUMN_TYPE && columnName == null) {
            throw new NullPointerException();
        }

        this.type = type;
        this.columnName = columnName;
    }

    public static BColumnIdentifier makeRowIndexColumn() {
        return ROW_INDEX_ID;
    }

    public static BColumnIdentifier makeTableColumn(String tableColumnName) {
        return new BColumnIdentifier(TABLE_COLUMN_TYPE, tableColumnName);
    }

    public boolean isRowIndex() {
        return type == ROW_INDEX_TYPE;
    }

    public boolean isTableColumn() {
        return type == TABLE_COLUMN_TYPE;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isNull() {
        return type == NULL_TYPE;
    }

    @Override
    public int hashCode() {
        // The hash uses only the kind, so every table column hashes alike. This stays consistent
        // with equals because equal identifiers always share a kind.
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BColumnIdentifier) {
            BColumnIdentifier id = (BColumnIdentifier) o;
            if (type != id.type)
                return false;
            // The nameless kinds carry no data, so a matching kind is enough for equality.
            if (type == NULL_TYPE || type == ROW_INDEX_TYPE) {
                return true;
            } else if (type == TABLE_COLUMN_TYPE) {
                return columnName.equals(id.columnName);
            }
        }

        return false;
    }

    @Override
    public void encode(DataOutput out) throws IOException {
        out.writeInt(type);
        if (type == TABLE_COLUMN_TYPE) {
            out.writeUTF(columnName);
        }
    }

    @Override
    public BObject decode(DataInput in) throws IOException {
        int type = in.readInt();
        String colName = null;
        // The name is read only for table columns, mirroring encode, so the stream is left just
        // past this value.
        if (type == TABLE_COLUMN_TYPE) {
            colName = in.readUTF();
        }

        if (type == NULL_TYPE) {
            return NULL;
        } else if (type == ROW_INDEX_TYPE) {
            return ROW_INDEX_ID;
        } else if (type == TABLE_COLUMN_TYPE) {
            return makeTableColumn(colName);
        }

        // An unknown code, such as 4, fails here after its int has already been consumed.
        throw new IllegalArgumentException("Invalid column identifier type: " + type);

    }

    @Override
    public String encodeToString() throws IOException {
        if (type == NULL_TYPE) {
            return "null";
        }

        if (type == ROW_INDEX_TYPE) {
            return "rowIndex";
        } else if (type == TABLE_COLUMN_TYPE) {
            return "tableColumn:" + columnName;
        }

        return type + ":" + columnName;
    }

    @Override
    public BObject decodeFromString(String s) throws IOException {
        if (s.equals("null")) {
            return NULL;
        } else if (s.equals("rowIndex")) {
            return ROW_INDEX_ID;
        } else {
            // expected form is "tableColumn:<column name>"
            int colon = s.indexOf(':');
            // Splitting at the first colon keeps later colons in the name, so "tableColumn:a:b"
            // gives "a:b". Input with no colon makes indexOf return -1, and substring then throws.
            String typeString = s.substring(0, colon);
            if (typeString.equals("tableColumn")) {
                return BColumnIdentifier.makeTableColumn(s.substring(colon + 1));
            } else {
                throw new IllegalArgumentException("Invalid column identifier type: " + typeString);
            }
        }
    }
}
