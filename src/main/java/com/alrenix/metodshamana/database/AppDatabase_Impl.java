/*
 * Opens the app's version-5 database: it creates the five tables on a new install, checks every
 * table against its expected columns, and hands out each DAO on demand. The same TABLES list
 * drives dropping, clearing and the invalidation tracker. A table added to the schema therefore
 * has to appear in that list, in createAllTables and in onValidateSchema. The DAOs share this
 * database object; each is created on its first request and reused after that.
 */
package com.alrenix.metodshamana.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Room database for schema version 5. New installs get the tables exactly as Migrations.kt leaves
 * them after 1 to 5 (cigarettes comes from version 1, as Room made it from its entity), so both
 * paths pass the same validation. Room writes the identity hash into room_master_table itself.
 */
final public class AppDatabase_Impl extends AppDatabase {
   /**
    * The string is passed as both the identity hash and the legacy hash. Room compares it with the
    * hash stored in an existing file and refuses to open on a mismatch, so it must change only
    * together with the schema.
    */
   private static final String IDENTITY_HASH = "metodshamana-schema-5";

   /**
    * These names must match the CREATE statements exactly, because dropping, clearing and change
    * tracking all work from this list.
    */
   private static final String[] TABLES = {"cigarettes", "weaknesses", "start_cots",
       "cigarette_intervals", "strength"};

   /**
    * Kotlin's lazy is synchronized by default, so each DAO is built only once even when several
    * threads ask for it first.
    */
   private final Lazy<CigarettesDao> _cigarettesDao = LazyKt.lazy(() -> new CigarettesDao_Impl(this));

   private final Lazy<CigaretteIntervalDao> _cigaretteIntervalDao = LazyKt.lazy(() -> new CigaretteIntervalDao_Impl(this));

   private final Lazy<StartCostDao> _startCostDao = LazyKt.lazy(() -> new StartCostDao_Impl(this));

   private final Lazy<StrengthDao> _strengthDao = LazyKt.lazy(() -> new StrengthDao_Impl(this));

   private final Lazy<WeaknessesDao> _weaknessesDao = LazyKt.lazy(() -> new WeaknessesDao_Impl(this));

   @Override
   @NonNull
   protected RoomOpenDelegate createOpenDelegate() {
      return new RoomOpenDelegate(5, IDENTITY_HASH, IDENTITY_HASH) {
         @Override
         public void createAllTables(@NonNull final SQLiteConnection connection) {
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cigarettes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date_millis` INTEGER NOT NULL, `year_month_day_key` TEXT NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weaknesses` (`id` INTEGER, `date_millis` INTEGER NOT NULL, `year_month_day_key` TEXT NOT NULL, `weakness_time_sec` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // start_cots and cigarette_intervals are keyed by the day key, so each holds at most
            // one row per day.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `start_cots` (`year_month_day_key` TEXT NOT NULL, `date_millis` INTEGER NOT NULL, `cigarettes_per_day` INTEGER NOT NULL, `cigarette_price` REAL NOT NULL, `cigarettes_cost_per_day` REAL NOT NULL, PRIMARY KEY(`year_month_day_key`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cigarette_intervals` (`year_month_day_key` TEXT NOT NULL, `date_millis` INTEGER NOT NULL, `interval_millis` INTEGER NOT NULL, PRIMARY KEY(`year_month_day_key`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `strength` (`id` INTEGER, `date_millis` INTEGER NOT NULL, `year_month_day_key` TEXT NOT NULL, `strength_time_sec` INTEGER NOT NULL, PRIMARY KEY(`id`))");
         }

         @Override
         public void dropAllTables(@NonNull final SQLiteConnection connection) {
            // IF EXISTS lets the drop run on a partly created database without failing.
            for (String _table : TABLES) {
               SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + _table + "`");
            }
         }

         @Override
         public void onCreate(@NonNull final SQLiteConnection connection) {
         }

         @Override
         public void onOpen(@NonNull final SQLiteConnection connection) {
            // Starts change tracking on each open; without it, observers of these tables get no
            // updates.
            internalInitInvalidationTracker(connection);
         }

         @Override
         public void onPreMigrate(@NonNull final SQLiteConnection connection) {
            DBUtil.dropFtsSyncTriggers(connection);
         }

         @Override
         public void onPostMigrate(@NonNull final SQLiteConnection connection) {
         }

         /**
          * Each column is name, type, NOT NULL, primary key position (0 when not in the key). None
          * has a default, an index or a foreign key.
          */
         @Override
         @NonNull
         public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
            // Tables are checked in order and the first invalid one ends the check, so the message
            // names only that table.
            RoomOpenDelegate.ValidationResult _result = validate(connection, "cigarettes", "Cigarette",
                column("id", "INTEGER", false, 1),
                column("date_millis", "INTEGER", true, 0),
                column("year_month_day_key", "TEXT", true, 0));
            if (!_result.isValid) {
               return _result;
            }
            _result = validate(connection, "weaknesses", "Weakness",
                column("id", "INTEGER", false, 1),
                column("date_millis", "INTEGER", true, 0),
                column("year_month_day_key", "TEXT", true, 0),
                column("weakness_time_sec", "INTEGER", true, 0));
            if (!_result.isValid) {
               return _result;
            }
            _result = validate(connection, "start_cots", "StartCost",
                column("year_month_day_key", "TEXT", true, 1),
                column("date_millis", "INTEGER", true, 0),
                column("cigarettes_per_day", "INTEGER", true, 0),
                column("cigarette_price", "REAL", true, 0),
                column("cigarettes_cost_per_day", "REAL", true, 0));
            if (!_result.isValid) {
               return _result;
            }
            _result = validate(connection, "cigarette_intervals", "CigaretteInterval",
                column("year_month_day_key", "TEXT", true, 1),
                column("date_millis", "INTEGER", true, 0),
                column("interval_millis", "INTEGER", true, 0));
            if (!_result.isValid) {
               return _result;
            }
            return validate(connection, "strength", "Strength",
                column("id", "INTEGER", false, 1),
                column("date_millis", "INTEGER", true, 0),
                column("year_month_day_key", "TEXT", true, 0),
                column("strength_time_sec", "INTEGER", true, 0));
         }
      };
   }

   private static TableInfo.Column column(final String name, final String type, final boolean notNull,
       final int primaryKeyPosition) {
      // The default value is null for every column, which matches createAllTables, where no column
      // has a DEFAULT.
      return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
   }

   /**
    * Builds the expected TableInfo from the given columns, with empty foreign-key and index sets,
    * and compares it with what TableInfo.read finds in the file. Example: if a migration left
    * weakness_time_sec nullable, notNull differs and the result is invalid. Its message gives the
    * table and entity names, followed by the Expected and Found descriptions.
    */
   private static RoomOpenDelegate.ValidationResult validate(final SQLiteConnection connection,
       final String table, final String entity, final TableInfo.Column... columns) {
      final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
      for (TableInfo.Column _column : columns) {
         _columns.put(_column.name, _column);
      }
      final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0),
          new HashSet<TableInfo.Index>(0));
      final TableInfo _existing = TableInfo.read(connection, table);
      if (!_info.equals(_existing)) {
         return new RoomOpenDelegate.ValidationResult(false, table
             + "(com.alrenix.metodshamana.database.entity." + entity + ").\n Expected:\n" + _info
             + "\n Found:\n" + _existing);
      }
      return new RoomOpenDelegate.ValidationResult(true, null);
   }

   @Override
   @NonNull
   protected InvalidationTracker createInvalidationTracker() {
      // There are no FTS shadow tables and no views, so both maps are empty and only the five base
      // tables in TABLES are tracked.
      final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
   }

   @Override
   public void clearAllTables() {
      // The argument is false because no table declares a foreign key, so no foreign-key checks
      // have to be deferred while clearing.
      super.performClear(false, TABLES);
   }

   @Override
   @NonNull
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Each DAO reports its own converter classes, and the map is keyed by the DAO interface.
      final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(CigarettesDao.class, CigarettesDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(CigaretteIntervalDao.class, CigaretteIntervalDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(StartCostDao.class, StartCostDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(StrengthDao.class, StrengthDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(WeaknessesDao.class, WeaknessesDao_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   @Override
   @NonNull
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No auto-migration specs or auto-migrations are declared, so both results are new empty
      // collections.
      return new HashSet<Class<? extends AutoMigrationSpec>>();
   }

   @Override
   @NonNull
   public List<Migration> getAutoMigrations(
       @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<Migration>();
   }

   @Override
   public CigarettesDao cigarettesDao() {
      // The first call builds the DAO; later calls return the same instance.
      return _cigarettesDao.getValue();
   }

   @Override
   public CigaretteIntervalDao cigeretteIntervalDao() {
      return _cigaretteIntervalDao.getValue();
   }

   @Override
   public StartCostDao startCostDao() {
      return _startCostDao.getValue();
   }

   @Override
   public StrengthDao strengthDao() {
      return _strengthDao.getValue();
   }

   @Override
   public WeaknessesDao weaknessesDao() {
      return _weaknessesDao.getValue();
   }
}
