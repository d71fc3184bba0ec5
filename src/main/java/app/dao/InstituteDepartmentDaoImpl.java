package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import entity.InstituteDepartment;
import p1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Rows of institute_departments carry two ids: `__id`, which maps to localId, and `id`, which maps
 * to id. Bind index 1 is localId and index 2 is id.
 */
@SuppressWarnings("unchecked")
public final class InstituteDepartmentDaoImpl extends InstituteDepartmentDao {
  private final j_2 database;

  private final c_2<InstituteDepartment> insertionAdapter;

  private final q_2 deleteAllStatement;

  public InstituteDepartmentDaoImpl(j_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<InstituteDepartment>(database) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `institute_departments` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void g(final f_2 statement,
          final InstituteDepartment entity) {
        if (entity.getLocalId() == null) {
          statement.a0(1);
        } else {
          statement.D(1, entity.getLocalId());
        }
        if (entity.getId() == null) {
          statement.a0(2);
        } else {
          statement.D(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.a0(3);
        } else {
          statement.m(3, entity.getName());
        }
      }
    };
    this.deleteAllStatement = new q_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM institute_departments";
        return _query;
      }
    };
  }

  /**
   * The whole list goes through h() between c() and g(). If h() throws, u() is skipped and g()
   * still runs.
   */
  @Override
  public void insert(final List<InstituteDepartment> departments) {
    this.database.b();
    this.database.c();
    try {
      this.insertionAdapter.h(departments);
      this.database.u();
    } finally {
      this.database.g();
    }
  }

  /**
   * Removes every row. The statement from a() is returned through f() after g(), even when
   * execution throws.
   */
  @Override
  public void deleteAll() {
    this.database.b();
    final f_2 _stmt = this.deleteAllStatement.a();
    this.database.c();
    try {
      _stmt.o();
      this.database.u();
    } finally {
      this.database.g();
      this.deleteAllStatement.f(_stmt);
    }
  }

  @Override
  public LiveData<List<InstituteDepartment>> getAllDepartments() {
    // With no ORDER BY, row order is left to SQLite.
    final String _sql = "SELECT * FROM institute_departments";
    final m _statement = m.f(_sql, 0);
    return this.database.i().d(new String[]{"institute_departments"}, false, new Callable<List<InstituteDepartment>>() {
      @Override
      public List<InstituteDepartment> call() {
        final Cursor _cursor = n1.c_2.b(database, _statement, false, null);
        try {
          final List<InstituteDepartment> _result = new ArrayList<InstituteDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstituteDepartment _item = __readDepartment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * _cursorIndexOfId is the `__id` column and goes to setLocalId. _cursorIndexOfId_1 is `id` and
   * goes to setId. Swapping them would mix up the two keys.
   */
  private InstituteDepartment __readDepartment(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final InstituteDepartment _item = new InstituteDepartment();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setLocalId(_tmpId);
    }
    if (_cursorIndexOfId_1 != -1) {
      final Long _tmpId_1;
      if (_cursor.isNull(_cursorIndexOfId_1)) {
        _tmpId_1 = null;
      } else {
        _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
      }
      _item.setId(_tmpId_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    return _item;
  }
}
